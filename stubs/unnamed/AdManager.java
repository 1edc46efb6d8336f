// Stand-in for the mobile ads SDK's banner ad factory (play-services-ads is not served).
package unnamed;

public interface AdManager {
    AdInstance createInstance(AdInstanceParams params, AdRendererParams rendererParams);
}
