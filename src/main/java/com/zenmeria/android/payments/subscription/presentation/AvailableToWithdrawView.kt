/*
 * The one callback the presenter uses to show the formatted figure.
 */
package com.zenmeria.android.payments.subscription.presentation

interface AvailableToWithdrawView {
    fun showAvailableToWithdraw(amount: String)
}
