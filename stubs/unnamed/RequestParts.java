// Stand-in for the mobile ads SDK's mediation adapter wrapper (play-services-ads is not served): adapter, listener and name.
package unnamed;

public final class RequestParts<A, L> {
    public final A adapter;
    public final L listener;
    public final String name;

    public RequestParts(A adapter, L listener, String name) {
        this.adapter = adapter;
        this.listener = listener;
        this.name = name;
    }
}
