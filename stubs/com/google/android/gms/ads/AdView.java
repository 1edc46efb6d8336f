// Stands in for Play-services ads' AdView: a plain, empty banner layout whose loads are never filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.AdRequest;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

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

    /** No ad is filled: the listener hears of the failure and the banner stays empty. */
    public void loadAd(AdRequest request) {
        MobileAds.reportNoFill(adListener);
    }

    /** Nothing is shown or refreshed, so there is nothing to pause or resume. */
    public void pause() {
    }

    public void resume() {
    }

    /** Drops the listener, so a failure still on its way reaches no one. */
    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
