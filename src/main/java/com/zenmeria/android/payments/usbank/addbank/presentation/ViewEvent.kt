/*
 * Events a view can send: input changes or a submit carrying Data, or one of three acknowledgment
 * objects.
 */
package com.zenmeria.android.payments.usbank.addbank.presentation

sealed class ViewEvent {
    data class InputChanges(val data: Data) : ViewEvent()
    data class Submit(val data: Data) : ViewEvent()

    sealed class Acknowledgment: ViewEvent() {
        object BankAdded : Acknowledgment()
        object VerifyBank : Acknowledgment()
        object DismissVerifyBank : Acknowledgment()
    }
}
