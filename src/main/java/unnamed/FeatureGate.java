package unnamed;

public final class FeatureGate {

    public static boolean isSupportedVersion(int version) {
        // Rejected only when the first flag is on, the second is off and the version is above the limit.
        boolean isSdkVersionAllowed = !ConfigManager.getInstance().get(ConfigKeys.VERSION_LIMIT_ENABLED)
                || ConfigManager.getInstance().get(ConfigKeys.VERSION_LIMIT_BYPASS)
                || version <= 15299999;
        // A version equal to 15299999 is still allowed.
        return isSdkVersionAllowed;
    }
}
