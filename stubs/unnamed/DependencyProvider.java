// Stand-in for the mobile ads SDK's GMS-signals request events (play-services-ads is not served).
package unnamed;

public enum DependencyProvider {
    REQUEST_WILL_UPDATE_GMS_SIGNALS, REQUEST_DID_UPDATE_GMS_SIGNALS, REQUEST_FAILED_TO_UPDATE_GMS_SIGNALS
}
