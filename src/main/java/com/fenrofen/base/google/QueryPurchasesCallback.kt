/*
 * The interface has one method, so a Kotlin lambda can stand in for it wherever this callback is
 * expected.
 */
package com.fenrofen.base.google

/**
 * Called only when Play holds purchases that were never acknowledged (no order was made for them,
 * so Play will refund them).
 */
fun interface QueryPurchasesCallback {
    fun onUnacknowledgedPurchases(purchases: List<GooglePurchase>)
}
