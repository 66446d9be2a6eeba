/*
 * Jackson-read money wrapper holding only a BigDecimal amount.
 */
package com.ig.android.core.payments.card.deposit.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Other fields in the JSON object are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiMoney(
  @JsonProperty("amount") val amount: BigDecimal,
)
