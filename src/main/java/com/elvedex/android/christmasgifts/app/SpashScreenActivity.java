/*
 * Splash screen that decides whether to show an interstitial ad before opening Home, limiting ads
 * through counters stored in the activity's private preferences. shouldSkipSplash drives the whole
 * flow: it loads the ad ids, initialises the mobile ads SDK and logging, runs decideShowAd, then
 * showInterstitialOrHome. The ad load races a 4-second timer, and whichever finishes first decides
 * whether the ad shows or Home opens. onPause and onResume deal with the user leaving while the ad
 * is loading.
 */
package com.elvedex.android.christmasgifts.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.android.billingclient.api.Purchase;
import com.elvedex.android.christmasgifts.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AppLog;
import unnamed.NetworkUtils;
import unnamed.PurchasesManager;
import unnamed.SplashActivity;
import unnamed.ViewState;

public class SpashScreenActivity extends SplashActivity implements ViewState.Listener {
    public boolean skipAd = false;
    public boolean paused = false;

    public CountDownTimer countDownTimer;
    public InterstitialAd interstitialAd;

    public static String adAppId, splashInterstitialId;

    public final void decideShowAd() {
        int count = 0;
        skipAd = false;

        // Unlocked or no-ad users skip the ad, and the throttling preferences are not touched at
        // all.
        if (NetworkUtils.isUnlocked(this) || PurchasesManager.isFullFeaturesNoAdOwnedFor(this)) {
            // We won't show ads
            skipAd = true;
        } else {
            SharedPreferences prefs = getPreferences(MODE_PRIVATE);

            final int launchLimit = 4;
            // The launch counter is incremented until it reaches 4 and then stays there.
            int timesLaunch = prefs.getInt("InterAdFirstTimeLaunch", 0);
            if (timesLaunch < launchLimit) {
                prefs.edit().putInt("InterAdFirstTimeLaunch", timesLaunch + 1).commit();
            }

            Calendar now = Calendar.getInstance();

            long lastDisplayTime = prefs.getLong("InterAdLastDispTime", 0);
            AppLog.debug("SpashScreenActivity", ">> Last display " + SimpleDateFormat.getDateTimeInstance().format(new Date(lastDisplayTime)));

            if (lastDisplayTime > 0) {
                Calendar lastDisplay = Calendar.getInstance();
                lastDisplay.setTimeInMillis(lastDisplayTime);

                int dailyCount = prefs.getInt("InterAdDailyCount", 0);
                // The daily count restarts when today's day of year is past that of the last
                // display, or the year changed.
                count = (now.get(Calendar.YEAR) != lastDisplay.get(Calendar.YEAR)
                        || now.get(Calendar.DAY_OF_YEAR) > lastDisplay.get(Calendar.DAY_OF_YEAR)) ? 0 : dailyCount;
                AppLog.debug("SpashScreenActivity", ">> Count " + count);

                // Skip when the daily limit is reached or less than an hour elapsed since the last ad
                final long minInterval = 3600000L;
                long diff = now.getTimeInMillis() - lastDisplay.getTimeInMillis();
                // The ad is skipped if 3 have already shown today, or if less than an hour has
                // passed. For example, a last ad 30 minutes ago gives a diff of 1,800,000, which
                // is below 3,600,000, so the ad is skipped.
                if (count >= 3 || diff < minInterval) {
                    skipAd = true;
                }
            }

            // Only a launch that shows an ad bumps the count and the time. A skipped launch writes
            // the old values back, so it does not restart the one-hour window.
            if (!skipAd) {
                ++count;
                lastDisplayTime = now.getTimeInMillis();
            }
            AppLog.debug("SpashScreenActivity", ">> Updated last display " + SimpleDateFormat.getDateTimeInstance().format(new Date(lastDisplayTime)));

            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("InterAdDailyCount", count);
            editor.putLong("InterAdLastDispTime", lastDisplayTime);
            editor.commit();
        }

        AppLog.debug("SpashScreenActivity", ">> Skip ad? " + skipAd);
    }

    public final void initAdIds() {
        // The ids are static, so they are read from resources once per process.
        if (adAppId == null) {
            adAppId = getString(R.string.admobAppId);
            splashInterstitialId = getString(R.string.admobSplashScreenInterId);
        }
    }

    public final void showInterstitialOrHome() {
        if (skipAd) {
            openHome();
        } else {
            // This is a fresh InterstitialAd for each launch that is not skipped.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(splashInterstitialId);

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    openHome();
                }

                @Override
                public void onAdLoaded() {
                    // While paused the ad is not shown here. onResume shows it if it is loaded by
                    // then.
                    if (paused) {
                        return;
                    }

                    // Cancelling the timer stops it from opening Home underneath the ad.
                    countDownTimer.cancel();
                    interstitialAd.show();
                }
            });

            interstitialAd.loadAd(AdConfig.getInstance(this).newAdRequest());

            // Opens the home screen if the ad does not show up in time
            countDownTimer = new CountDownTimer(4000, 10) {

                @Override
                public void onTick(long tick) {
                }

                @Override
                public void onFinish() {
                    openHome();
                }
            }.start();
        }
    }

    public final void openHome() {
        // Finishing removes the splash, so Back from Home does not return here.
        startActivity(new Intent(this, Home.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean shouldSkipSplash() {
        initAdIds();

        MobileAds.initialize(getApplicationContext(), adAppId);

        // Initializes log handler
        AppLog.init(this, "ChristmasGift", false, false, false, null);

        decideShowAd();
        showInterstitialOrHome();

        return true;
    }

    @Override
    public Class<?> getNextActivity() {
        return Home.class;
    }

    @Override
    public void onPause() {
        if (countDownTimer != null) {
            // Cancelling here means the timer can no longer open Home after a pause. onResume then
            // makes the choice.
            countDownTimer.cancel();
        }
        paused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (interstitialAd == null) {
            return;
        }

        // An ad that loaded while the user was away is shown on return. Otherwise, after any
        // pause, Home opens directly.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            if (paused) {
                openHome();
            }
        }
    }

    @Override
    public void onBillingReady() {

    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {

    }
}
