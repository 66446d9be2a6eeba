/*
 * Jackson-read trial trading figures: the amount still available to deposit and the total
 * allowance.
 */
package com.ig.android.core.payments.card.deposit.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both figures are nested objects read through ApiMoney.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiTrialTrading(
  @JsonProperty("availableToDeposit") val availableToDeposit: ApiMoney,
  @JsonProperty("totalAllowance") val totalAllowance: ApiMoney,
)
