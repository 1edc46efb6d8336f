// Stand-in for the mobile ads SDK's mediation request handler interface (play-services-ads is not served).
package unnamed;

public interface RequestHandler {
    void loadAd(ServerTransaction transaction, AdResponseConfig config, RequestParts parts) throws UncheckedRemoteException;

    Object generateSignals(ServerTransaction transaction, AdResponseConfig config, RequestParts parts) throws UncheckedRemoteException;
}
