// Stand-in for the mobile ads SDK's activity tracker (play-services-ads is not served); its actions only name it.
package unnamed;

public final class ActivityLifecycleTracker {
}
