/*
 * Jackson-read client payload that keeps only its nested trial trading data.
 */
package com.ig.android.core.payments.card.deposit.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All other JSON fields are dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiClient(
  @JsonProperty("trialTrading") val trialTrading: ApiTrialTrading,
)
