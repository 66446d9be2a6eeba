/*
 * Parcelable bundle of the countries and currencies a bank account may use, each list paired with
 * a preferred entry that may be null.
 */
package com.zenmeria.android.payments.bank.add.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BankAccountConfigurationsModel(val availableBankCountries: List<AvailableBankCountryModel>,
                                          val preferredBankCountry: AvailableBankCountryModel?,
                                          val availableCurrencies: List<AvailableCurrencyModel>,
                                          val preferredCurrency: AvailableCurrencyModel?) : Parcelable
