// Stands in for Play Billing's SkuDetails: a product as the store lists it.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    /** The store has no title for a product but its id. */
    public String getTitle() {
        return sku;
    }

    /** The store has no price for a product. */
    public String getPrice() {
        // Play Billing gives the store's formatted price here; this stub always gives an empty
        // string.
        return "";
    }
}
