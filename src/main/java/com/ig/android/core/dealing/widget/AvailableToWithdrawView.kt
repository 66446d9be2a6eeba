package com.ig.android.core.dealing.widget

/**
 * The presenter uses this contract to reveal the row and set its formatted amount.
 */
interface AvailableToWithdrawView {
    fun showView()
    fun setAvailableToWithdraw(value: String)
}
