/*
 * Stand-in for the Google Play billing service (a billing service this program does not rebuild),
 * for tests: set it with GooglePayManager.getInstance().setBillingClient(standIn) before the pages
 * connect. It connects and knows every product, but opening the purchase sheet buys nothing: a
 * purchase exists only when the test itself delivers one (deliverPurchase) or puts one in the
 * user's purchases (holdPurchase).
 */
package stubs.billing;

import android.app.Activity;
import android.content.Context;

import com.fenrofen.base.google.GooglePurchase;
import com.fenrofen.base.google.GooglePurchasesState;
import com.fenrofen.base.google.PlayBillingClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PlayBillingStandIn implements PlayBillingClient {

    private PurchasesListener purchasesListener;
    private final List<GooglePurchase> heldPurchases = new ArrayList<>();
    private final List<String> launchedProducts = new ArrayList<>();
    private final Set<String> acknowledgedTokens = new HashSet<>();

    @Override
    public void setPurchasesListener(PurchasesListener listener) {
        purchasesListener = listener;
    }

    @Override
    public void startConnection(Context context, ConnectionListener listener) {
        // Reports a successful connection at once on every call, where a real Play billing
        // connection is set up asynchronously and can fail.
        listener.onConnection(true);
    }

    @Override
    public void queryProductDetails(List<String> productIds, boolean isSubscribe, ProductDetailsListener listener) {
        // Always answers null, with no product details, where Play answers with the details of the
        // queried products.
        listener.onProductDetails(null);
    }

    /** Records the product; no sheet opens and nothing is bought. */
    @Override
    public int launchBillingFlow(Activity activity, String productId, boolean isSubscribe,
                                 boolean isOfferPersonalized, String couponSign) {
        launchedProducts.add(productId);
        return OK;
    }

    @Override
    public void queryPurchases(PurchasesQueryListener listener) {
        List<GooglePurchase> answer = new ArrayList<>();
        for (GooglePurchase p : heldPurchases) {
            answer.add(new GooglePurchase(p.getProductId(), p.getPurchaseToken(), p.getOrderId(),
                    p.isAcknowledged() || acknowledgedTokens.contains(p.getPurchaseToken())));
        }
        listener.onPurchases(answer);
    }

    @Override
    public void acknowledgePurchase(String purchaseToken) {
        acknowledgedTokens.add(purchaseToken);
    }

    /** The test's own purchase update, as Play would send it after the sheet. */
    public void deliverPurchase(GooglePurchasesState state, GooglePurchase purchase) {
        if (state == GooglePurchasesState.PURCHASED) {
            heldPurchases.add(purchase);
        }
        if (purchasesListener != null) {
            purchasesListener.onPurchasesUpdated(state, purchase);
        }
    }

    /** Puts a purchase in the user's purchases without an update (e.g. one made earlier). */
    public void holdPurchase(GooglePurchase purchase) {
        heldPurchases.add(purchase);
    }

    public List<String> getLaunchedProducts() {
        return launchedProducts;
    }

    public boolean isAcknowledged(String purchaseToken) {
        return acknowledgedTokens.contains(purchaseToken);
    }
}
