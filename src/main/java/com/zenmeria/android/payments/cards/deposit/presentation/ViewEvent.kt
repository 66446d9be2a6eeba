/*
 * Defines two deposit screen events, input changes and deposit clicks, sharing one payload.
 */
package com.zenmeria.android.payments.cards.deposit.presentation

sealed class ViewEvent {
    data class InputChanges(val data: Data): ViewEvent()
    data class DepositClicks(val data: Data): ViewEvent()

    /**
     * Raw field text, not yet parsed or checked.
     */
    data class Data(
        val amount: String,
        val securityCode: String
    )
}
