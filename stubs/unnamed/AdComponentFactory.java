// Stand-in for the mobile ads SDK's banner component factory (play-services-ads is not served).
package unnamed;

public interface AdComponentFactory {
    AdComponent create(AdInstanceParams params, AdViewParams viewParams);
}
