// Stands in for Play Billing's BillingClient: a store that answers unpaid. Nothing is owned and every purchase
// flow ends unpaid, unless a test's own call to setOwnedSkusForTest makes products owned.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BillingClient {
    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    /** The products the account owns; only a test's own call adds any. */
    private static final Set<String> ownedSkus = new LinkedHashSet<String>();

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test hook: the account owns exactly these products from now on (none when called with none). */
    public static void setOwnedSkusForTest(String... skus) {
        ownedSkus.clear();
        ownedSkus.addAll(Arrays.asList(skus));
    }

    /**
     * Play Billing's builder keeps the context to bind to the store's service; this stub drops it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** No purchase is ever left pending here, so there is nothing more to allow. */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Play Billing's build() throws IllegalArgumentException when no listener was set or
         * pending purchases were not enabled. This stub builds anyway, and a missing listener then
         * meets the outcome that launchBillingFlow posts.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /** Connects at once; the listener hears of it on the main looper. */
    public void startConnection(final BillingClientStateListener stateListener) {
        ready = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), null);
        }
        List<Purchase> purchases = new ArrayList<Purchase>();
        for (String sku : ownedSkus) {
            purchases.add(new Purchase(sku));
        }
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), purchases);
    }

    /** The store knows its products by id only: each asked-for id is offered, titled with its id, without a price. */
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final BillingResult result;
        final List<SkuDetails> details;
        if (ready) {
            result = new BillingResult(BillingResponseCode.OK, "");
            details = new ArrayList<SkuDetails>();
            for (String sku : params.getSkusList()) {
                details.add(new SkuDetails(sku, params.getSkuType()));
            }
        } else {
            result = new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
            details = null;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onSkuDetailsResponse(result, details);
            }
        });
    }

    /**
     * Opens the purchase flow, which ends unpaid: the user cancels, or already owns the product. The outcome
     * reaches the PurchasesUpdatedListener on the main looper.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        }
        final BillingResult outcome = ownedSkus.contains(params.getSkuDetails().getSku())
                ? new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned")
                : new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(outcome, null);
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }
}
