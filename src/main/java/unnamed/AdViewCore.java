/*
 * Declares the contract for an ad view that is also an ad event source, a view listener and an
 * impression listener. It exposes the settings, render state, requested width and height, unit id,
 * loader info, handler, host context and activity that an implementation holds. It also declares
 * pause and destroy calls and assets that are registered under a name and read back by key.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.zzaxl;

public abstract interface AdViewCore extends AdEventSource, AdViewListener, AdImpressionListener {
    public abstract AdSettings getAdSettings();

    public abstract RenderState getRenderState();

    public abstract int getRequestedWidth();

    public abstract String getAdUnitId();

    public abstract void destroyAdView();

    public abstract int getRequestedHeight();

    public abstract void pauseAdView();

    public abstract AdSizeInfo getAdSizeInfo();

    public abstract void registerAsset(String name, AdAsset asset);

    public abstract void setAdListener(AdLoaderInfo adListener);

    public abstract void setVisibilityState(boolean visibility, long time);

    public abstract AdAsset getAsset(String key);

    public abstract void setUserInteracted(boolean interacted);

    public abstract Context getContext();

    public abstract AdLoaderInfo getAdLoaderInfo();

    public abstract AdHandler getAdHandler();

    public abstract void setBackgroundColor(int color);

    public abstract zzaxl getVideoInfo();

    public abstract Activity getHostActivity();
}
