package com.ig.android.core.dealing.history.model

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

/**
 * API model for a transaction amount.
 */
data class Amount(
  @param:JsonProperty("value") val value: String?,
  @param:JsonProperty("currency") val currency: String?,
  @param:JsonProperty("amountType") val amountType: AmountType?,
  @param:JsonProperty("transactionToBaseCcyRate") val transactionToBaseCcyRate: BigDecimal?
)
