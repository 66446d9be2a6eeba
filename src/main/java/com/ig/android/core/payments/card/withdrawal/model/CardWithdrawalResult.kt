/*
 * Outcome of a withdrawal request: one of three success states without data, or a Failure that
 * carries a message string.
 */
package com.ig.android.core.payments.card.withdrawal.model

sealed class CardWithdrawalResult {
    sealed class Success : CardWithdrawalResult() {
        object Completed : Success()
        object Processing : Success()
        object RequireManualVerification : Success()
    }

    data class Failure(val message: String) : CardWithdrawalResult()
}
