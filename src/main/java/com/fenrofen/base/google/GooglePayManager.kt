/*
 * Runs Google Play payment through one shared instance. startConnection stores the page's callback
 * and records whether the billing client is ready. Every query and launch checks that flag first
 * and fails at once without it. queryAndLaunch looks the product up before opening its sheet, and
 * the purchase then comes back through the purchases listener to the callback. A purchase passed
 * to createGooglePayOrder is sent to the cloud server and acknowledged when the server accepts it
 * or answers 1208 or 1209.
 */
package com.fenrofen.base.google

import android.app.Activity
import android.content.Context
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.json.BaseJSONObject
import com.fenrofen.sdk.utils.Logger
import java.math.BigDecimal

/**
 * Google Play payment of cloud packages: connects to the billing service, opens the purchase sheet
 * for a package's product, and turns a purchase into an order on the cloud server.
 *
 * The billing service is reached through [billingClient], which defaults to
 * [PlayBillingClient.UNAVAILABLE]: the connection fails, product queries fail at once, a launch
 * reports failure and there are no purchases.
 */
class GooglePayManager private constructor() {

    companion object {
        private const val TAG = "GooglePayManager"

        /**
         * Built on first use (lazy is synchronized by default) and kept for the life of the
         * process, so the callback and connected outlive any one page.
         */
        private val INSTANCE: GooglePayManager by lazy { GooglePayManager() }

        @JvmStatic
        fun getInstance(): GooglePayManager = INSTANCE
    }

    /**
     * Only the callback from the latest startConnection is kept, so an earlier page stops hearing
     * updates once another page connects.
     */
    private var callback: GooglePayCallback? = null
    /**
     * Set only by the connection listener. It stays false until the client answers ready, and goes
     * back to false whenever billingClient is replaced.
     */
    private var connected = false

    /** The Play side; setting it drops the old connection until startConnection is called again. */
    var billingClient: PlayBillingClient = PlayBillingClient.UNAVAILABLE
        set(value) {
            field = value
            connected = false
            // Every new client is given the listener, so purchase updates keep reaching the
            // callback.
            value.setPurchasesListener(purchasesListener)
        }

    /** The cloud server's order number of the last order created from a purchase. */
    var currentOrderNum: String = ""
        private set

    /**
     * Declared before init, so it is already set when init hands it to the default client.
     */
    private val purchasesListener = PlayBillingClient.PurchasesListener { state, purchase ->
        Logger.i(TAG, "onPurchasesUpdated: $state $purchase")
        callback?.onPurchasesUpdated(state, purchase)
    }

    init {
        // The property initialiser assigns the field without running the setter, so the default
        // client gets the listener here.
        billingClient.setPurchasesListener(purchasesListener)
    }

    /**
     * Connects to the billing service; purchase updates from then on go to callback.
     */
    fun startConnection(context: Context, callback: GooglePayCallback?) {
        this.callback = callback
        // Only the application context is passed on, not the page. The answer may come later, and
        // queries fail as unavailable until it does. With UNAVAILABLE, the answer comes at once
        // with false.
        billingClient.startConnection(context.applicationContext) { ready ->
            connected = ready
            Logger.i(TAG, "startConnection: " + if (ready) "ready" else "billing service unavailable")
        }
    }

    /**
     * Looks up the product and opens its purchase sheet; callback hears whether the sheet opened.
     */
    fun queryAndLaunch(
        activity: Activity,
        callback: LaunchBillingCallback,
        productID: String?,
        isSubscribe: Boolean,
        isOfferPersonalized: Boolean,
        couponSign: String
    ) {
        // Checked before the product id, so without a connection even an empty id reports
        // BILLING_UNAVAILABLE (3) rather than ITEM_UNAVAILABLE (4).
        if (!connected) {
            Logger.i(TAG, "queryAndLaunch: billing service unavailable")
            callback.onFailed(PlayBillingClient.BILLING_UNAVAILABLE)
            return
        }
        if (productID.isNullOrEmpty()) {
            callback.onFailed(PlayBillingClient.ITEM_UNAVAILABLE)
            return
        }
        // The product is queried before launchBillingFlow, which is given only its id. A failed
        // lookup is reported as ITEM_UNAVAILABLE whatever the error text says.
        billingClient.queryProductDetails(listOf(productID), isSubscribe) { errorMsg ->
            if (errorMsg != null) {
                Logger.i(TAG, "queryAndLaunch: $productID $errorMsg")
                callback.onFailed(PlayBillingClient.ITEM_UNAVAILABLE)
                return@queryProductDetails
            }
            val code = billingClient.launchBillingFlow(activity, productID, isSubscribe, isOfferPersonalized, couponSign)
            // Any code other than OK from the launch is passed to onFailed unchanged; for example,
            // UNAVAILABLE's launch answers 3.
            if (code == PlayBillingClient.OK) {
                callback.onSuccess()
            } else {
                callback.onFailed(code)
            }
        }
    }

    /**
     * Asks Play for the packages' products. Without the billing service this fails at once; on
     * success the packages are answered as given.
     */
    fun queryProductListDetails(list: List<ServicePackageBean>, callback: QueryProductCallback) {
        if (!connected) {
            callback.onQueryFailed("billing service unavailable")
            return
        }
        // Null and empty ids are dropped and repeats are merged; for example, ids a, null, "", a
        // become [a]. If every id is dropped, an empty list is still sent.
        val productIds = list.mapNotNull { it.productId }.filter { it.isNotEmpty() }.distinct()
        billingClient.queryProductDetails(productIds, false) { errorMsg ->
            if (errorMsg == null) {
                // The caller gets back the same list it passed in; the query only confirms that
                // Play knows the products.
                callback.onQuerySuccess(list)
            } else {
                callback.onQueryFailed(errorMsg)
            }
        }
    }

    /**
     * Asks Play for the user's purchases; callback is called only for unacknowledged ones.
     */
    fun queryPurchasesAsync(callback: QueryPurchasesCallback) {
        if (!connected) {
            // Without a connection the callback is never called, just as when every purchase is
            // already acknowledged.
            return
        }
        billingClient.queryPurchases { purchases ->
            val unacknowledged = purchases.filter { !it.isAcknowledged }
            // Acknowledged purchases are filtered out above, so the callback fires only when at
            // least one unacknowledged purchase remains.
            if (unacknowledged.isNotEmpty()) {
                callback.onUnacknowledgedPurchases(unacknowledged)
            }
        }
    }

    /**
     * Creates the order for a purchase with the cloud server. On success the purchase is
     * acknowledged, currentOrderNum holds the order number and the callback hears onPaySuccess;
     * a subscription that is already valid or restored (1208, 1209) is reported as onRecovered, any
     * other error as onCreateOrderFailed.
     */
    fun createGooglePayOrder(
        devNum: Int,
        purchase: GooglePurchase,
        deviceIds: List<String>,
        uuid: String,
        money: String,
        bean: ServicePackageBean?,
        isRecover: Boolean,
        servicePackageType: Int,
        saleId: String,
        saleCouponId: String
    ) {
        // Insertion-ordered, so the request fields go out in this order. Without a package, the
        // package id and currency are empty and subscribe is false.
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["productId"] = purchase.productId
        params["purchaseToken"] = purchase.purchaseToken
        params["googleOrderId"] = purchase.orderId
        params["packageId"] = bean?.id ?: ""
        // Copied, so later changes to the caller's list do not change the request.
        params["deviceIds"] = ArrayList(deviceIds)
        params["devNum"] = devNum
        params["uuid"] = uuid
        params["money"] = money
        params["currencyCode"] = bean?.currencyCode ?: ""
        params["subscribe"] = bean?.isSubscribe ?: false
        params["recover"] = isRecover
        params["servicePackageType"] = servicePackageType
        params["saleId"] = saleId
        params["saleCouponId"] = saleCouponId
        FenrofenUser.getInstance().request("createGooglePayOrder", params, object : IStringResultCallback {
            override fun onSuccess(result: String?) {
                // Stored before the callback fires, so onPaySuccess can read it.
                currentOrderNum = readOrderNum(result)
                Logger.i(TAG, "createGooglePayOrder: $currentOrderNum")
                // Acknowledged only after the server has the order, so a failed order leaves the
                // purchase unacknowledged and queryPurchasesAsync finds it again.
                billingClient.acknowledgePurchase(purchase.purchaseToken)
                callback?.onPaySuccess()
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                Logger.i(TAG, "createGooglePayOrder: $errorCode $errorMsg")
                // For these two codes the purchase is acknowledged just as on success. Any other
                // error leaves it unacknowledged.
                if (errorCode == 1208 || errorCode == 1209) {
                    billingClient.acknowledgePurchase(purchase.purchaseToken)
                    callback?.onRecovered(errorCode)
                } else {
                    // A null message becomes an empty one, because the callback takes a non-null
                    // String.
                    callback?.onCreateOrderFailed(errorCode, errorMsg ?: "")
                }
            }
        })
    }

    private fun readOrderNum(result: String?): String {
        // Gives an empty number for a null or empty result. A result that parses as JSON gives its
        // orderNum field, and one that fails to parse is taken as the order number itself.
        if (result.isNullOrEmpty()) return ""
        return try {
            BaseJSONObject(result).optString("orderNum")
        } catch (e: Exception) {
            result
        }
    }

    /**
     * The price paid for the package, as text: the discount price when there is one (non-zero),
     * else the full price; "--" when the package has no price.
     */
    fun getPayMoney(bean: ServicePackageBean): String {
        val discountMoney = bean.discountMoney
        // Compared with compareTo rather than equals, so 0 and 0.00 both count as no discount. For
        // example, a discount of 0.00 with money 9.90 gives "9.90", and a discount of 4.50 gives
        // "4.50".
        if (discountMoney != null && discountMoney.compareTo(BigDecimal.ZERO) != 0) {
            return discountMoney.toPlainString()
        }
        // toPlainString avoids exponent form; for example, a value held as 1E+2 prints as 100.
        return bean.money?.toPlainString() ?: "--"
    }
}
