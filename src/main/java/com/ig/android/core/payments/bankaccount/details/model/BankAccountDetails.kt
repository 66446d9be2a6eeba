/*
 * Holds a saved bank account's fields. Only the sort code may be absent, while both the account
 * number type and the sort code type are required.
 */
package com.ig.android.core.payments.bankaccount.details.model

data class BankAccountDetails(
    val bankName: String,
    val bankCurrency: String,
    val bankCountry: String,
    val bankAccountHolderName: String,
    val bankAccountNumber: String,
    val bankAccountNumberType: BankAccountNumberType,
    val bankSortCode: String?,
    val bankSortCodeType: BankSortCodeType
)
