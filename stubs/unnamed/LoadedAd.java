// Stand-in for a loaded mobile ads SDK ad (play-services-ads is not served).
package unnamed;

public final class LoadedAd {
    public final AdComponent component;

    public LoadedAd(AdComponent component) {
        this.component = component;
    }
}
