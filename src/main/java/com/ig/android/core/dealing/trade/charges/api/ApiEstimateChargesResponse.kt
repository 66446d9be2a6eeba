/*
 * Parsed result of a charge estimate: a list of itemised charges, a separate commission entry, and
 * totals that each come paired in the trade currency and the user's base currency.
 */
package com.ig.android.core.dealing.trade.charges.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped, but every declared field is non-null, so a JSON null for any of them
 * fails construction.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiEstimateChargesResponse(
    @JsonProperty("charges") val charges: List<ApiCharge>,
    @JsonProperty("commission") val commission: ApiCharge,
    @JsonProperty("totalChargesAndCommissionTradeCurrency") val totalChargesAndCommissionTradeCurrency: ApiMonetaryAmount,
    @JsonProperty("totalChargesAndCommissionUsersBaseCurrency") val totalChargesAndCommissionUsersBaseCurrency: ApiMonetaryAmount,
    @JsonProperty("totalConsiderationTradeCurrency") val totalConsiderationTradeCurrency: ApiMonetaryAmount,
    @JsonProperty("totalConsiderationUsersBaseCurrency") val totalConsiderationUsersBaseCurrency: ApiMonetaryAmount,
    @JsonProperty("totalTradeCurrency") val totalTradeCurrency: ApiMonetaryAmount,
    @JsonProperty("totalUsersBaseCurrency") val totalUsersBaseCurrency: ApiMonetaryAmount
)
