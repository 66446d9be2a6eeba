/*
 * Models the outcome of a withdrawal as either Success or Failure, each with an optional message.
 */
package com.ig.android.core.payments.usbankaccount.withdrawal.model

sealed class UsBankAccountWithdrawalResult(
    open val message: String?
) {

    data class Success(
        override val message: String?
    ) : UsBankAccountWithdrawalResult(message)

    data class Failure(
        override val message: String?
    ) : UsBankAccountWithdrawalResult(message)
}
