// Stands in for Play-services ads' InterstitialAd: a full-screen ad whose loads are never filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import unnamed.AdRequest;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** No ad is filled: the listener hears of the failure on the main looper. */
    public void loadAd(AdRequest request) {
        // No ad unit id is needed here; the SDK throws IllegalStateException when it is unset.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(MobileAds.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Never loaded, as no ad is ever filled. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad; with none loaded there is nothing to show. */
    public void show() {
    }
}
