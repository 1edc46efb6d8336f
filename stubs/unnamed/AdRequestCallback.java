// Stand-in for the mobile ads SDK's web view callback (play-services-ads is not served).
package unnamed;

public final class AdRequestCallback {
    public final AdRequestHandler3 owner;

    public AdRequestCallback(AdRequestHandler3 owner) {
        this.owner = owner;
    }
}
