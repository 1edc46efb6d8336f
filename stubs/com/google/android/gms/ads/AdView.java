// Stands in for Play-services ads' AdView: a plain, empty banner layout whose loads are never filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.AdRequest;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        // Can be set again here; the SDK throws IllegalStateException on a second call.
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** No ad is filled and a banner is given no listener here: the banner stays empty. */
    public void loadAd(AdRequest request) {
    }

    /** Nothing is shown, refreshed or pending, so there is nothing to pause, resume or destroy. */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
