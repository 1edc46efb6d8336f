/*
 * Built with an activity and a listener; the constructor opens the store connection right away. A
 * successful setup calls onBillingReady and then refresh, which reports owned purchases. Product
 * lists arrive through queryProducts and its own callback. Purchases started by onProductSelected
 * come back through onPurchasesUpdated. dispose closes the connection, and after it no other call
 * may be made, since billingClient is then null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The connection to the store: tells its listener when it is ready and what the account owns, lists
 * the products and starts their purchase. The state is -1 until connected, then 0.
 */
public class ViewState implements PurchasesUpdatedListener {

    public interface Listener {
        void onBillingReady();

        void onPurchasesUpdated(List<Purchase> purchases);
    }

    public interface ProductsListener {
        void onProducts(List<LabeledEntry> products);
    }

    public final Activity activity;
    public final Listener listener;
    public BillingClient billingClient;
    /**
     * Only a successful setup sets 0; a disconnect and dispose both set it back to -1.
     */
    public int state = -1;

    public ViewState(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
        // This object is registered as the purchase listener, so every purchase result arrives at
        // onPurchasesUpdated below.
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The null check skips the ready call when dispose has already run before setup
                // finished.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && billingClient != null) {
                    state = 0;
                    ViewState.this.listener.onBillingReady();
                    // The listener hears onBillingReady first and the owned purchases second.
                    refresh();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                state = -1;
            }
        });
    }

    public int getState() {
        return state;
    }

    public Context getContext() {
        return activity;
    }

    /**
     * Asks the store what the account owns and tells the listener.
     */
    public void refresh() {
        // Synchronous query of in-app products. When the response is not OK, the listener is not
        // called at all.
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            listener.onPurchasesUpdated(result.getPurchasesList());
        }
    }

    public void queryProducts(List<String> skus, final ProductsListener productsListener) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(BillingClient.SkuType.INAPP).build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // The callback always runs: with the wrapped details when the query is OK,
                // otherwise with an empty list.
                List<LabeledEntry> products = new ArrayList<LabeledEntry>();
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    for (SkuDetails details : skuDetailsList) {
                        products.add(new LabeledEntry(details));
                    }
                }
                productsListener.onProducts(products);
            }
        });
    }

    /**
     * Starts the purchase of the product; the store's answer comes to onPurchasesUpdated.
     */
    public void onProductSelected(LabeledEntry product) {
        // The product's skuDetails must come from queryProducts; the purchase screen opens over
        // the held activity.
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(product.skuDetails).build());
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            listener.onPurchasesUpdated(purchases);
        } else if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The owned items are read again through refresh and reported to the listener that
            // way.
            refresh();
        } else {
            // Cancellations and errors are only logged; the listener is not told.
            AppLog.debug("ViewState", "Purchase ended : " + code + " " + billingResult.getDebugMessage());
        }
    }

    public void dispose() {
        // After this, refresh, queryProducts and onProductSelected must not be called, because
        // billingClient is null.
        state = -1;
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
    }
}
