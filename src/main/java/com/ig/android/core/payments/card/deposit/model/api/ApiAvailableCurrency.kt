/*
 * Jackson-bound model pairing a currency's ISO code with its display symbol.
 */
package com.ig.android.core.payments.card.deposit.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiAvailableCurrency(
  @JsonProperty("isoCode") val isoCode: String,
  @JsonProperty("displaySymbol") val displaySymbol: String,
)
