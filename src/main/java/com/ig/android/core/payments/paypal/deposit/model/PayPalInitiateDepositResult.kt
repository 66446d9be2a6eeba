/*
 * Outcome of starting a deposit: Success holds the PayPal URL and token, and Failure holds the raw
 * status with an optional message.
 */
package com.ig.android.core.payments.paypal.deposit.model

sealed class PayPalInitiateDepositResult {

    data class Success(
        val payPalUrl: String,
        val token: String
    ) : PayPalInitiateDepositResult()

    data class Failure(
        val status: String,
        val errorMessage: String?
    ) : PayPalInitiateDepositResult()
}
