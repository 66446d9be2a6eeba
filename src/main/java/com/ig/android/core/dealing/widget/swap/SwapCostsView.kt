/*
 * Lets the swap-costs presenter reveal the row and set its text.
 */
package com.ig.android.core.dealing.widget.swap

interface SwapCostsView {

    fun show()

    fun setSwapCostsWithColor(value: String)
}
