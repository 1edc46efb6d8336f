// Stand-in for a mobile ads SDK model load result (play-services-ads is not served).
package unnamed;

public final class ModelResult {
    public final Model model;

    public ModelResult(Model model) {
        this.model = model;
    }
}
