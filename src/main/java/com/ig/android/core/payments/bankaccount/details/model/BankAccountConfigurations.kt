/*
 * Groups the selectable countries and currencies with the entries matched to the saved account;
 * each match is null when nothing matches.
 */
package com.ig.android.core.payments.bankaccount.details.model

data class BankAccountConfigurations(
    val availableBankCountries: List<AvailableBankCountry>,
    val preferredBankCountry: AvailableBankCountry?,
    val availableCurrencies: List<AvailableCurrency>,
    val preferredCurrency: AvailableCurrency?
)
