/*
 * Wraps one billing SkuDetails and exposes its sku, type, price and title as four labels for
 * display.
 */
package unnamed;

import com.android.billingclient.api.SkuDetails;

/**
 * A product as the store lists it, in the labels the purchase list shows: its id, its type, its
 * price and its title.
 */
public class LabeledEntry {
    public final SkuDetails skuDetails;

    public LabeledEntry(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    /**
     * Each label is read from skuDetails at call time; nothing is cached.
     */
    public String getFirstLabel() {
        return skuDetails.getSku();
    }

    public String getSecondLabel() {
        return skuDetails.getType();
    }

    public String getThirdLabel() {
        return skuDetails.getPrice();
    }

    public String getFourthLabel() {
        return skuDetails.getTitle();
    }
}
