/*
 * Plain value holding one bank account's details plus the number and sort-code types whose enums
 * carry their expected formats.
 */
package com.ig.android.core.payments.bankaccount.details.model

data class BankAccountInfo(
    val bankName: String,
    val bankAccountHolderName: String,
    val bankAccountNumber: String,
    val bankAccountNumberType: BankAccountNumberType,
    val bankCountry: String,
    val bankSortCode: String,
    val bankSortCodeType: BankSortCodeType,
    val bankCurrency: String
)
