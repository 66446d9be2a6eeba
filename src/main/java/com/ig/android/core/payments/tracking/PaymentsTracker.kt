package com.ig.android.core.payments.tracking

/**
 * Implemented by the app; receives every PaymentEvent the payments SDK produces.
 */
interface PaymentsTracker {
    fun track(paymentEvent: PaymentEvent)
}
