/*
 * Declares what GooglePayManager reports to the callback given to startConnection: each purchase
 * update from Play, and, for each order sent with createGooglePayOrder, one of success, recovery
 * or refusal.
 */
package com.fenrofen.base.google

/**
 * What the paying page hears from GooglePayManager: purchase updates from Play, and the result of
 * creating the order with the cloud server.
 */
interface GooglePayCallback {
    /** A purchase changed state; for a cancel or an error the purchase is an empty one. */
    fun onPurchasesUpdated(googlePurchasesState: GooglePurchasesState?, googlePurchase: GooglePurchase)

    /** The cloud server created the order; GooglePayManager.currentOrderNum holds its number. */
    fun onPaySuccess()

    fun onPayFailed(type: Int)

    /** The cloud server refused the order (its error code and message). */
    fun onCreateOrderFailed(errorCode: Int, errorMsg: String)

    /** The purchase belongs to a subscription that is already valid (1208) or was restored (1209). */
    fun onRecovered(statusCode: Int)
}
