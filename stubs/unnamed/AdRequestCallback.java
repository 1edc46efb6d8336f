// Stand-in for the mobile ads SDK's web view callback (play-services-ads is not served).
package unnamed;

public final class AdRequestCallback {
    public final AdWebViewBuilder owner;

    public AdRequestCallback(AdWebViewBuilder owner) {
        this.owner = owner;
    }
}
