/*
 * Maps the JSON asset object of a trade history details response, reached through payload, then
 * txnDetails, then asset. Every field except amounts is read as a String, including price,
 * scaledSize and the dates, so any numeric or date parsing is left to callers.
 */
package com.ig.android.core.dealing.history.model

import com.fasterxml.jackson.annotation.JsonProperty

data class TradeHistoryAsset(
    @JsonProperty("accountId") val accountId: String,
    @JsonProperty("currency") val currency: String,
    @JsonProperty("direction") val direction: String,
    @JsonProperty("entryType") val entryType: String,
    @JsonProperty("tradeType") val tradeType: String,
    @JsonProperty("instrumentDesc") val instrumentDesc: String,
    @JsonProperty("orderID") val orderID: String,
    @JsonProperty("orderType") val orderType: String,
    @JsonProperty("price") val price: String,
    @JsonProperty("scaledSize") val scaledSize: String,
    @JsonProperty("settlementDate") val settlementDate: String,
    @JsonProperty("settlementStatus") val settlementStatus: String,
    @JsonProperty("tradeDate") val tradeDate: String,
    @JsonProperty("tradeTime") val tradeTime: String,
    @JsonProperty("venue") val venue: String,
    @JsonProperty("amounts") val amounts: List<Amount>,
    @JsonProperty("isin") val isin: String
)
