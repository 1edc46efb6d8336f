// Stands in for Play-services ads' InterstitialAd: a full-screen ad whose loads are never filled.
package com.google.android.gms.ads;

import android.content.Context;

import unnamed.AdRequest;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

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
        MobileAds.reportNoFill(adListener);
    }

    /** Never loaded, as no ad is ever filled. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad; with none loaded there is nothing to show. */
    public void show() {
    }
}
