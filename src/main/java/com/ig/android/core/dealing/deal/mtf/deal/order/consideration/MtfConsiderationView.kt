/*
 * Receives the formatted consideration text, or a dash placeholder, for display.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.consideration

interface MtfConsiderationView {
    fun showValue(valueWithCurrency: String)
}
