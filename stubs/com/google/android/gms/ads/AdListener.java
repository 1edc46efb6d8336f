// Stands in for Play-services ads' AdListener: the callbacks of an interstitial's load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
