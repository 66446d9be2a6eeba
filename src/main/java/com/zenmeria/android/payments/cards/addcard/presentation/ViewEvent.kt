/*
 * Events the add-card view emits: submit and input changes carry the same Data snapshot, while
 * card-number edits and the add acknowledgment are separate events.
 */
package com.zenmeria.android.payments.cards.addcard.presentation

sealed class ViewEvent {
    data class Submit(val data: Data) : ViewEvent()
    data class InputChanges(val data: Data) : ViewEvent()

    data class CardNumberChanges(val cardNumber: String) : ViewEvent()

    object AddCardAcknowledgment: ViewEvent()

    data class Data(val cardNumber: String, val endDate: String, val currencyCode: String,
        val cardNameMatch: Boolean)
}
