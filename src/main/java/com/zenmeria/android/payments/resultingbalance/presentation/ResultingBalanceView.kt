package com.zenmeria.android.payments.resultingbalance.presentation

/**
 * View displaying the resulting balances after applying the payment method amount entered by the user.
 */
interface ResultingBalanceView {
    /**
     * Called on the main thread with a text already formatted for display.
     */
    fun showAvailable(value: String)
    fun showFunds(value: String)
}
