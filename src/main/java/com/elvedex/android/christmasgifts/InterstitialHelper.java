/*
 * Owns a single interstitial ad bound to the current activity. setActivity loads a fresh ad only
 * when the activity changes, callers call countAction for each counted action, and showIfReady
 * shows the ad once ACTIONS_BETWEEN_ADS actions have built up and the ad has loaded. Showing
 * resets the count and loads the next ad at once.
 */
package com.elvedex.android.christmasgifts;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.AdConfig;
import unnamed.AppLog;

/**
 * Keeps one interstitial ad loaded and shows it once enough actions were done since the last one.
 */
public class InterstitialHelper {
    public static final int ACTIONS_BETWEEN_ADS = 3;

    public Context context;
    public Activity activity;
    public InterstitialAd interstitialAd;
    public int actionCount;

    public InterstitialHelper(Context context) {
        this.context = context;
    }

    public void setActivity(Activity activity) {
        if (this.activity != activity) {
            this.activity = activity;
            load();
        }
    }

    /**
     * Replaces any previous ad with a new one built on the activity last set, so setActivity must
     * run first; load failures are only logged.
     */
    public final void load() {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(context.getString(R.string.admobSplashScreenInterId));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                AppLog.debug("InterstitialHelper", "No interstitial : " + errorCode);
            }
        });
        interstitialAd.loadAd(AdConfig.getInstance(context).newAdRequest());
    }

    public void countAction() {
        actionCount++;
    }

    /**
     * @return true when the ad is shown, in place of what the caller was about to do
     */
    public boolean showIfReady() {
        // While the ad is still loading the count keeps growing, so after 3 or more actions the ad
        // shows on the first check after it loads.
        if (actionCount >= ACTIONS_BETWEEN_ADS && interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            actionCount = 0;
            load();
            return true;
        }
        return false;
    }
}
