// Stand-in for the mobile ads SDK's native ad factory (play-services-ads is not served).
package unnamed;

public interface NativeAdFactory {
    NativeAdResult createNativeAd(AdInstanceParams params, NativeAdParams nativeParams);
}
