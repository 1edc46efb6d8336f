// Stand-in for the mobile ads SDK's request side of a server transaction (play-services-ads is not served).
package unnamed;

public final class SignalsRequest {
    public final AdClient params;

    public SignalsRequest(AdClient params) {
        this.params = params;
    }
}
