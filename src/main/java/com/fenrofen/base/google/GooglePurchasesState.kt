package com.fenrofen.base.google

/**
 * The state of a purchase as Google Play reports it to the app.
 */
enum class GooglePurchasesState {
    /** Paid: the order is created with the cloud server. */
    PURCHASED,
    /** The user closed the purchase sheet. */
    USER_CANCELED,
    /** Any other billing error. */
    OTHERS,
    /** Waiting for a payment that completes outside the app. */
    PENDING,
    /** Play reported no state for the purchase. */
    UNSPECIFIED_STATE
}
