/*
 * One-time in-app product for the full version. A tap while the host already reports the full
 * version shows the already-purchased notice; otherwise ProductItemBinder handles the tap as
 * usual.
 */
package unnamed;

/**
 * The full version: all features, with ads.
 */
public class FullFeaturesDelegate extends ProductItemBinder {

    public FullFeaturesDelegate(ResultProvider host) {
        super(host);
    }

    @Override
    public String getItemType() {
        return "inapp";
    }

    @Override
    public void onItemSelected(LabeledItem item) {
        if (host.isFullVersion()) {
            showAlreadyPurchased();
        } else {
            super.onItemSelected(item);
        }
    }
}
