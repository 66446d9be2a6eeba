package com.zenmeria.android.payments.usbank.withdrawal.presentation

/**
 * Events of the US bank withdrawal screen; both carry the raw amount text of the input field.
 */
sealed class ViewEvent {

    abstract val text: String

    data class InputChanges(override val text: String) : ViewEvent()

    data class Withdrawal(override val text: String) : ViewEvent()
}
