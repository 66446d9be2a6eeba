/*
 * Receives the quantity text, already formatted, for the button.
 */
package com.ig.android.core.dealing.deal.mtf.button

interface QuantityView {
    fun showQuantity(quantity: String)
}
