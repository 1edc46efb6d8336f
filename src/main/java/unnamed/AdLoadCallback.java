/*
 * Receives a loaded mediation ad or the request's transaction information.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzape;

public interface AdLoadCallback {
    public void onAdLoaded(zzape mediationAd);

    public void onAdInfoLoaded(ServerTransaction requestInfo);
}
