/*
 * Reduces the billing library to what the manager needs: connect, look up products, open a
 * purchase sheet, and list and acknowledge purchases, each answered through a small listener
 * interface. An implementation receives the manager's purchases listener when it is set as
 * billingClient and should pass every purchase update to it. UNAVAILABLE answers every call
 * synchronously, so the manager's flows end at once with a failure or an empty result.
 */
package com.fenrofen.base.google;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/**
 * The Google Play billing service as GooglePayManager talks to it. The billing library is not part
 * of this program, so the manager's default client is {@link #UNAVAILABLE}: it answers as Play does
 * on a device without the Play Store (service unavailable, nothing bought).
 */
public interface PlayBillingClient {

    /** Billing response codes, as Play numbers them. */
    int OK = 0;
    /**
     * The manager sends BILLING_UNAVAILABLE when no connection is ready and ITEM_UNAVAILABLE when
     * a product id is missing or its lookup fails; any other code comes from launchBillingFlow.
     */
    int BILLING_UNAVAILABLE = 3;
    int ITEM_UNAVAILABLE = 4;

    interface ConnectionListener {
        void onConnection(boolean ready);
    }

    interface ProductDetailsListener {
        /** errorMsg is null when Play knows the products. */
        void onProductDetails(String errorMsg);
    }

    interface PurchasesListener {
        void onPurchasesUpdated(GooglePurchasesState state, GooglePurchase purchase);
    }

    interface PurchasesQueryListener {
        void onPurchases(List<GooglePurchase> purchases);
    }

    /** Where purchase updates go (purchases made through a launched sheet). */
    void setPurchasesListener(PurchasesListener listener);

    /**
     * The listener's ready flag is what the manager stores as its connection state.
     */
    void startConnection(Context context, ConnectionListener listener);

    /**
     * The manager calls this for a single product before a launch, and for all package products
     * with isSubscribe false.
     */
    void queryProductDetails(List<String> productIds, boolean isSubscribe, ProductDetailsListener listener);

    /** Opens the purchase sheet; answers a response code. */
    int launchBillingFlow(Activity activity, String productId, boolean isSubscribe,
                          boolean isOfferPersonalized, String couponSign);

    /** The purchases Play holds for this user. */
    void queryPurchases(PurchasesQueryListener listener);

    /**
     * The manager calls this with the purchase token once the cloud server has accepted the order
     * or answered 1208 or 1209.
     */
    void acknowledgePurchase(String purchaseToken);

    /** No billing service: nothing connects, nothing can be bought, no purchases. */
    PlayBillingClient UNAVAILABLE = new PlayBillingClient() {
        // Drops the listener, since this client never has purchase updates to report.
        @Override
        public void setPurchasesListener(PurchasesListener listener) {
        }

        @Override
        public void startConnection(Context context, ConnectionListener listener) {
            // Answers synchronously, so the manager's connected flag is already false when
            // startConnection returns.
            listener.onConnection(false);
        }

        @Override
        public void queryProductDetails(List<String> productIds, boolean isSubscribe, ProductDetailsListener listener) {
            // The manager treats any non-null text as a failure.
            listener.onProductDetails("billing service unavailable");
        }

        @Override
        public int launchBillingFlow(Activity activity, String productId, boolean isSubscribe,
                                     boolean isOfferPersonalized, String couponSign) {
            return BILLING_UNAVAILABLE;
        }

        @Override
        public void queryPurchases(PurchasesQueryListener listener) {
            // An empty list, so queryPurchasesAsync never calls its callback.
            listener.onPurchases(java.util.Collections.<GooglePurchase>emptyList());
        }

        @Override
        public void acknowledgePurchase(String purchaseToken) {
        }
    };
}
