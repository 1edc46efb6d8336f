// Stand-in for the mobile ads SDK's debug-logging switch (play-services-ads is not served).
package unnamed;

public final class AdDebugLogging {
    static volatile boolean enabled;

    public static void setEnabled(boolean enabled) {
        AdDebugLogging.enabled = enabled;
    }
}
