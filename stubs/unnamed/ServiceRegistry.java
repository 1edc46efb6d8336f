// Stand-in for the mobile ads SDK's registry of process-wide helpers (play-services-ads is not served).
package unnamed;

public final class ServiceRegistry {
    static final CsiReporting CSI = new CsiReporting();

    public static CsiReporting getCsiHelper() {
        return CSI;
    }
}
