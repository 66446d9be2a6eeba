/*
 * Carries the single URL value produced for a bank-account deposit.
 */
package com.ig.android.core.payments.bankaccount.deposit.model

data class BankAccountDepositResult(val url: String)
