/*
 * Gives the outcome of a withdrawal: Success, or Failure with a mapped reason and the raw status
 * text.
 */
package com.ig.android.core.payments.paypal.withdrawal.model

sealed class PayPalWithdrawalResult {
    object Success : PayPalWithdrawalResult()
    data class Failure(val errorStatus: PayPalWithdrawalErrorStatus, val statusString: String) :
        PayPalWithdrawalResult()
}
