/*
 * Describes one withdrawal method from the details response: its display text, currency code and
 * withdraw type, plus an optional minimum amount, surcharge and bank country.
 */
package com.ig.android.core.payments.bankaccount.withdrawal.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * The last three fields are nullable and hold null when the response gives no value for them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ApiWithdrawMethods(
        @JsonProperty("displayValue") val displayValue: String,
        @JsonProperty("isoCurrencyCode") val isoCurrencyCode: String,
        @JsonProperty("withdrawType") val withdrawType: String,
        @JsonProperty("minimumWithdrawalAmount") val minimumWithdrawalAmount: BigDecimal?,
        @JsonProperty("surcharge") val surcharge: BigDecimal?,
        @JsonProperty("bankCountry") val bankCountry: String?
)
