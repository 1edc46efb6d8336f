// Stand-in for the mobile ads SDK's package info task (play-services-ads is not served).
package unnamed;

public interface PackageInfoTask {
    void apply(PackageInfoReceiver receiver);
}
