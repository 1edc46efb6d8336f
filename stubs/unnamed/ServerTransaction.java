// Stand-in for the mobile ads SDK's server transaction (play-services-ads is not served): the request that was sent and the response JSON.
package unnamed;

public final class ServerTransaction {
    public final SignalsRequest request;
    public final Object response;

    public ServerTransaction(SignalsRequest request, Object response) {
        this.request = request;
        this.response = response;
    }
}
