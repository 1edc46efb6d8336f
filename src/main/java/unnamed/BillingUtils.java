/*
 * Checks whether a given SKU appears among a list of purchases, logging the search before it
 * looks.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class BillingUtils {

    static {
        String[] premiumPack = {
            "full_features_noad", "full_features"
        };
    }


    /**
     * Matches by exact string comparison on each purchase's SKU and stops at the first hit; an
     * empty list gives false, and a null list fails in the log call before the loop.
     */
    public static final boolean isSkuPurchased(String sku, List<Purchase> purchaseList) {
        AppLog.debug("BillingConstants", "isSkuInPurchaseList ? searched : " + sku + " purchases : " + purchaseList.toString());
        boolean isPurchased = false;
        for (Purchase purchase : purchaseList) {
            if (purchase.getSku().compareTo(sku) == 0) {
                isPurchased = true;
                break;
            }
        }
        return isPurchased;
    }
}
