/*
 * Callback interface through which a MediationNativeAdapter reports ad lifecycle events: load
 * success or failure, opening, clicks, impressions, closing, leaving the app and video end. Each
 * method receives the adapter that raised the event.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

public interface MediationAdListener {

    void onAdClosed(MediationNativeAdapter mediationNativeAdapter);

    /**
     * The failure is given as a plain integer code here, while the legacy variant takes a
     * LegacyAdErrorInfo.
     */
    void onAdFailedToLoad(MediationNativeAdapter mediationNativeAdapter, int errorCode);

    void onAdLeftApplication(MediationNativeAdapter mediationNativeAdapter);

    void onAdLoaded(MediationNativeAdapter mediationNativeAdapter);

    void onAdOpened(MediationNativeAdapter mediationNativeAdapter, AdErrorInfo errorInfo);

    void onAdClicked(MediationNativeAdapter mediationNativeAdapter, AdErrorInfo errorInfo, String url);

    void onAdImpression(MediationNativeAdapter mediationNativeAdapter,
                        AdImpressionInfo adImpressionInfo);

    /**
     * Deprecated failure callback that receives the error as a LegacyAdErrorInfo instead of an
     * integer code.
     */
    @Deprecated
    void onAdFailedToLoadLegacy(MediationNativeAdapter mediationNativeAdapter,
                                LegacyAdErrorInfo errorInfo);

    void onAdOpenedLegacy(MediationNativeAdapter mediationNativeAdapter);

    void onAdVideoEnded(MediationNativeAdapter mediationNativeAdapter);

}
