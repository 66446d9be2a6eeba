/*
 * Maps the core bank account configuration types onto this module's parcelable models field by
 * field, converting each list element and preferred entry with the matching toModel.
 */
package com.zenmeria.android.payments.bank.add.model

import com.ig.android.core.payments.bankaccount.details.model.AvailableBankCountry
import com.ig.android.core.payments.bankaccount.details.model.AvailableCurrency
import com.ig.android.core.payments.bankaccount.details.model.BankAccountConfigurations

internal fun AvailableBankCountry.toModel() = AvailableBankCountryModel(countryCode, displayValue)

internal fun AvailableCurrency.toModel() = AvailableCurrencyModel(isoCode, displaySymbol)

/**
 * A null preferred country or currency stays null through the safe call.
 */
internal fun BankAccountConfigurations.toConfigurationsModel() = BankAccountConfigurationsModel(availableBankCountries.map { it.toModel() },
    preferredBankCountry?.toModel(), availableCurrencies.map { it.toModel() }, preferredCurrency?.toModel())
