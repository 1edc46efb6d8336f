/*
 * Stores the context, request settings, ad request info, listener, device settings, session
 * manager and loader state. On each load it passes them to AdWebViewFactory.createAdWebView along
 * with a size derived from the requested zzua. loadAd and loadAdInternal differ only in the final
 * flag, and the session manager is reachable only through the static getSessionManager.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaxl;
import com.google.android.gms.internal.ads.zzua;

/**
 * Holds what is needed to build ad web views. The web view factory and ad client arguments are not
 * kept.
 */
public final class AdWebViewBuilder {
    public final Context context;
    public final RequestSettings requestSettings;
    public final zzaxl adRequestInfo;
    public final AdEventListener adListener;
    public final Settings deviceInfo;
    public final SessionManager sessionManager;
    public final AdLoaderState adLoaderState;

    public AdWebViewBuilder(AdWebViewFactory webViewFactory, Context context, AdClient adClient, RequestSettings requestSettings, zzaxl adRequestInfo, AdEventListener adListener, Settings deviceInfo, SessionManager sessionManager, DefaultAdLoaderState adLoaderState) {
        this.context = context;
        this.requestSettings = requestSettings;
        this.adRequestInfo = adRequestInfo;
        this.adListener = adListener;
        this.deviceInfo = deviceInfo;
        this.sessionManager = sessionManager;
        // The loader state arrives as DefaultAdLoaderState and is kept under its AdLoaderState
        // type.
        this.adLoaderState = adLoaderState;
    }

    /**
     * Same as loadAdInternal with the final flag set to false.
     */
    public final RequestContext loadAd(zzua adSize) throws AdWebViewException {
        return this.loadAdInternal(adSize, false);
    }

    /**
     * Each call creates a new web view and a new AdRequestCallback bound to this builder. The size
     * comes from adSize, and adSize.c is passed alongside it. The flag is forwarded unchanged as
     * the last factory argument.
     */
    public final RequestContext loadAdInternal(zzua adSize, boolean flag) throws AdWebViewException {
        // Between adSize.c and the request settings go two false flags, and a null follows the
        // request info; each call is independent, with nothing cached in the builder.
        return AdWebViewFactory.createAdWebView(this.context, AdWebViewSize.fromAdSize(adSize), adSize.c, false, false, this.requestSettings, this.adRequestInfo, null, new AdRequestCallback(this), this.adListener, this.deviceInfo, this.adLoaderState, flag);
    }

    /**
     * Static accessor for the session manager of the given builder.
     */
    public static SessionManager getSessionManager(AdWebViewBuilder builder) {
        return builder.sessionManager;
    }
}
