/*
 * Jackson-read reply to a card deposit request, made of five optional strings.
 */
package com.ig.android.core.payments.card.deposit.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable, so absent values arrive as null, and unknown fields are ignored rather
 * than failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiCardDepositResponse(
  @JsonProperty("url") val url: String?,
  @JsonProperty("connector") val connector: String?,
  @JsonProperty("termUrl") val termUrl: String?,
  @JsonProperty("pareq") val pareq: String?,
  @JsonProperty("merchantSpecificData") val merchantSpecificData: String?,
)
