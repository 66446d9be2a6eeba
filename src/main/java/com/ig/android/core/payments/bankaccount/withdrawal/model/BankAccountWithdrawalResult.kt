/*
 * The outcome of a withdrawal is either one of three Success objects or a Failure with a message.
 * The mapper only ever produces Completed, Processing or Failure.
 */
package com.ig.android.core.payments.bankaccount.withdrawal.model

sealed class BankAccountWithdrawalResult {
    sealed class Success : BankAccountWithdrawalResult() {
        object Completed : Success()
        object Processing : Success()
        object RequireManualVerification : Success()
    }

    data class Failure(val message: String) : BankAccountWithdrawalResult()
}
