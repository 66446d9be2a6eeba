/*
 * Pairs a country code with the text shown for it, as one entry of the details reply's country
 * list.
 */
package com.ig.android.core.payments.bankaccount.details.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiBankCountry(
    @JsonProperty("countryCode") val countryCode: String,
    @JsonProperty("displayValue") val displayValue: String
)
