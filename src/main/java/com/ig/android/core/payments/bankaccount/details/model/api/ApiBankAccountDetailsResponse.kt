/*
 * Holds the bank account details reply as Jackson reads it, mapping the bankCountries JSON key
 * onto availableBankCountries.
 */
package com.ig.android.core.payments.bankaccount.details.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiBankAccountDetailsResponse(
    @JsonProperty("bankCountries") val availableBankCountries: List<ApiBankCountry>,
    @JsonProperty("availableCurrencies") val availableCurrencies: List<ApiAvailableCurrency>,
    @JsonProperty("bankAccounts") val bankAccounts: List<ApiBankAccount>
)
