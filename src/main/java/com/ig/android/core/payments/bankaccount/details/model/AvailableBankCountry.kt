/*
 * Pairs a bank country code with the text shown for it.
 */
package com.ig.android.core.payments.bankaccount.details.model

data class AvailableBankCountry(
    val countryCode: String,
    val displayValue: String
)
