// Stand-in for the mobile ads SDK's web view switch (play-services-ads is not served): a flag that keeps the SDK off the WebView classes.
package unnamed;

public final class wt0 {
    public static boolean e() {
        return ConfigManager.getFlags().get(ConfigKeys.WEBVIEW_DISABLED);
    }
}
