/*
 * GooglePayManager calls at most one of these per queryAndLaunch: at once when a check fails
 * early, otherwise after the product lookup.
 */
package com.fenrofen.base.google

/**
 * Whether the purchase sheet could be opened. The purchase itself arrives through
 * GooglePayCallback.onPurchasesUpdated.
 */
interface LaunchBillingCallback {
    fun onSuccess()

    /** code is a billing response code, e.g. PlayBillingClient.BILLING_UNAVAILABLE. */
    fun onFailed(code: Int)
}
