// Stand-in for the mobile ads SDK's bidding load callback (play-services-ads is not served).
package unnamed;

public final class LoadCallbackAdapter {
    public final NativeAdRequestHandler handler;
    public final RequestParts<?, ?> parts;

    public LoadCallbackAdapter(NativeAdRequestHandler handler, RequestParts<?, ?> parts, Object unused) {
        this.handler = handler;
        this.parts = parts;
    }
}
