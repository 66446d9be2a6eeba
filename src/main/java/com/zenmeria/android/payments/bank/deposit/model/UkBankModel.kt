/*
 * Holds one bank destination's display fields as plain strings; the interactor fills one instance
 * per currency.
 */
package com.zenmeria.android.payments.bank.deposit.model

data class UkBankModel(
    val bankAddressDetails: String,
    val bankName: String,
    val bankCurrency: String,
    val bankSortCode: String,
    val bankAccountNumber: String,
    val bankAccountName: String,
    val bankAccountNumberDescription: String,
    val bankSortCodeDescription: String
)
