// Stand-in for the mobile ads SDK's web view client settings (play-services-ads is not served); a type only.
package unnamed;

public final class WebViewClientSettings {
}
