package com.ig.android.core.dealing.history.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * API model for MTF Trade History.
 */
data class MtfTradeHistory(
  @param:JsonProperty("direction") val direction: String?,
  @param:JsonProperty("activity") val activity: String,
  @param:JsonProperty("market") val market: String,
  @param:JsonProperty("orderId") val orderId: String,
  @param:JsonProperty("price") val price: String,
  @param:JsonProperty("quantity") val quantity: String,
  @param:JsonProperty("tradeDate") val tradeDate: String,
  @param:JsonProperty("tradeTime") val tradeTime: String,
  @param:JsonProperty("amounts") val amounts: List<Amount>,
  @param:JsonProperty("settlementStatus") val settlementStatus: String,
  @param:JsonProperty("settlementDate") val settlementDate: String,
  @param:JsonProperty("orderType") val orderType: String?,
  @param:JsonProperty("venue") val venue: String?,
  @param:JsonProperty("currency") val currency: String,
  @param:JsonProperty("conversionRate") val conversionRate: String,
  @param:JsonProperty("strikeLevel") val strikeLevel: String?
)
