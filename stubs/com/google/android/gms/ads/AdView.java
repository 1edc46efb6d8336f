// Stands in for Play-services ads' AdView: a plain, empty banner layout whose loads are never filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import unnamed.AdRequest;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** No ad is filled: the listener hears of the failure on the main looper, and the banner stays empty. */
    public void loadAd(AdRequest request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(MobileAds.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Nothing is shown or refreshed, so there is nothing to pause or resume. */
    public void pause() {
    }

    public void resume() {
    }

    /** Drops the listener, so a failure still on its way reaches no one. */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        adListener = null;
    }
}
