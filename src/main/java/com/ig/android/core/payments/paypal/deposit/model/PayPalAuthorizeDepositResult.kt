/*
 * Outcome of an authorize call as built by PayPalDepositMapper; only Failure carries the status
 * and an optional message.
 */
package com.ig.android.core.payments.paypal.deposit.model

sealed class PayPalAuthorizeDepositResult {

    object Success : PayPalAuthorizeDepositResult()

    data class Failure(
        val transactionStatus: String,
        val errorMessage: String?
    ) : PayPalAuthorizeDepositResult()
}
