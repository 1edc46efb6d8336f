// Stand-in for the mobile ads SDK's stored signals (play-services-ads is not served).
package unnamed;

public final class SignalsProvider {
    String signals = "";
    String cutoutRects;

    public String getSignals() { return signals; }

    public String getCutoutRects() { return cutoutRects; }

    public void setCutoutRects(String rects) { cutoutRects = rects; }
}
