/*
 * Lifecycle callbacks that PayPalRiskComponentImpl forwards to RiskComponent.
 */
package com.zenmeria.android.payments.paypal

interface PayPalRiskComponentLifecycle {
    fun resume()
    fun pause()
    fun stop()
}
