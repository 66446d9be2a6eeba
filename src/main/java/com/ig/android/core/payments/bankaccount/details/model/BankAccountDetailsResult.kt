/*
 * Combines configuration choices with saved account details, which are null when unusable.
 */
package com.ig.android.core.payments.bankaccount.details.model

data class BankAccountDetailsResult(
    val bankAccountConfigurations: BankAccountConfigurations,
    val bankAccountDetails: BankAccountDetails?
)
