// Stand-in for the mobile ads SDK's web view switch (play-services-ads is not served): a flag that keeps the SDK off the WebView classes.
package unnamed;

public final class WebViewSwitch {
    public static boolean isWebViewDisabled() {
        return ConfigManager.getFlags().get(ConfigKeys.WEBVIEW_DISABLED);
    }
}
