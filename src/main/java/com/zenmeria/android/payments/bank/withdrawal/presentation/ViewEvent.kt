/*
 * Events the view emits, each carrying the amount field's raw text.
 */
package com.zenmeria.android.payments.bank.withdrawal.presentation

sealed class ViewEvent {
  data class WithdrawalClicks(val amount: String) : ViewEvent()

  data class InputChanges(val amount: String) : ViewEvent()
}
