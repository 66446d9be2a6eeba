/*
 * Jackson-bound row of a share dealing trade history. Every field, including direction, price and
 * size, arrives as a raw string, and the JSON keys instrumentDesc, orderID and scaledSize are
 * bound under those exact names.
 */
package com.ig.android.core.dealing.history.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ShareDealingTradeHistory(
    @JsonProperty("direction") val direction: String,
    @JsonProperty("tradeType") val tradeType: String,
    @JsonProperty("instrumentDesc") val instrumentDesc: String,
    @JsonProperty("orderID") val orderID: String,
    @JsonProperty("price") val price: String,
    @JsonProperty("scaledSize") val scaledSize: String,
    @JsonProperty("tradeDate") val tradeDate: String,
    @JsonProperty("tradeTime") val tradeTime: String
)
