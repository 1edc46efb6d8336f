// Stand-in for the mobile ads SDK's URL lookup result (play-services-ads is not served).
package unnamed;

public final class UrlResult {
    public final String url;

    public UrlResult(String url) {
        this.url = url;
    }
}
