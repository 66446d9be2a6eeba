/*
 * Outcome of a bank account operation: a bare success, or a failure carrying a message.
 */
package com.ig.android.core.payments.bankaccount.details.model

sealed class BankAccountResult {
    object Success : BankAccountResult()
    data class Failure(val errorMessage: String) : BankAccountResult()
}
