// Stand-in for the mobile ads SDK's bidding load callback (play-services-ads is not served).
package unnamed;

public final class LoadCallbackAdapter {
    public final AdRequestHandler2 handler;
    public final RequestParts<?, ?> parts;

    public LoadCallbackAdapter(AdRequestHandler2 handler, RequestParts<?, ?> parts, Object unused) {
        this.handler = handler;
        this.parts = parts;
    }
}
