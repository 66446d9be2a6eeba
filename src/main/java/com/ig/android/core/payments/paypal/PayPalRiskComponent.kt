/*
 * Accepts a risk token and can be reset; the deposit controller drives both.
 */
package com.ig.android.core.payments.paypal

interface PayPalRiskComponent {

    fun setRiskToken(token: String)

    fun reset()
}
