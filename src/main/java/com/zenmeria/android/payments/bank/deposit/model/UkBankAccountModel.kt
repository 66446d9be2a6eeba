/*
 * Pairs an account's name and id with its ordered deposit bank details.
 */
package com.zenmeria.android.payments.bank.deposit.model

data class UkBankAccountModel(
    val accountName: String,
    val accountId: String,
    val bankDetails: List<UkBankModel>
)
