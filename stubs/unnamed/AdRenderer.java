// Stand-in for a loaded mobile ads SDK banner ad (play-services-ads is not served).
package unnamed;

public final class AdRenderer {
    public final AdInstance instance;

    public AdRenderer(AdInstance instance) {
        this.instance = instance;
    }
}
