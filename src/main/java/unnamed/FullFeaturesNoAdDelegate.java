/*
 * One-time in-app product for the ad-free full version. A tap while the host already reports
 * ad-free shows the already-purchased notice; otherwise ProductItemBinder handles it as usual.
 */
package unnamed;

/**
 * The full version without ads.
 */
public class FullFeaturesNoAdDelegate extends ProductItemBinder {

    public FullFeaturesNoAdDelegate(ResultProvider host) {
        super(host);
    }

    @Override
    public String getItemType() {
        return "inapp";
    }

    @Override
    public void onItemSelected(LabeledItem item) {
        if (host.isAdFree()) {
            showAlreadyPurchased();
        } else {
            super.onItemSelected(item);
        }
    }
}
