// Stand-in for the mobile ads SDK's runtime singleton (play-services-ads is not served).
package unnamed;

public final class AdRuntime {
    static final AdRuntime INSTANCE = new AdRuntime();

    public static AdRuntime instance() {
        return INSTANCE;
    }
}
