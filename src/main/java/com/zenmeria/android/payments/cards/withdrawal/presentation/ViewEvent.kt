/*
 * Screen events, each carrying the raw amount text present when it fired.
 */
package com.zenmeria.android.payments.cards.withdrawal.presentation

sealed class ViewEvent(open val amount: String) {

    data class WithdrawalClicks(override val amount: String) : ViewEvent(amount)

    data class InputChanges(override val amount: String) : ViewEvent(amount)
}
