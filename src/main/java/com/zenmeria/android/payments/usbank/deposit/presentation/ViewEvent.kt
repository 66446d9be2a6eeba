/*
 * Events from the deposit screen, each carrying the amount text exactly as typed.
 */
package com.zenmeria.android.payments.usbank.deposit.presentation

sealed class ViewEvent(depositAmount: String) {

    data class DepositClicks(val depositAmount: String) : ViewEvent(depositAmount)

    data class InputChanges(val depositAmount: String) : ViewEvent(depositAmount)

}
