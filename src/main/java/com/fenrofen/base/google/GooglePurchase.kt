/*
 * An immutable value passed between the billing client, GooglePayManager and the pages. toString
 * leaves out the purchase token, so a logged purchase never prints it.
 */
package com.fenrofen.base.google

/**
 * One Google Play purchase: the product bought, the token the cloud server verifies it with, Play's
 * order id, and whether the purchase has been acknowledged (Play refunds purchases that stay
 * unacknowledged). Updates without a purchase (a cancel, an error) carry an empty one.
 */
class GooglePurchase(
    val productId: String,
    val purchaseToken: String,
    val orderId: String,
    val isAcknowledged: Boolean
) {
    override fun toString(): String {
        return "GooglePurchase(productId=$productId, orderId=$orderId, acknowledged=$isAcknowledged)"
    }
}
