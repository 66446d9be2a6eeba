/*
 * Jackson-bound record of one closed trade as the server sends it, which the mapper turns field by
 * field into display text. Both dates are epoch milliseconds that the mapper formats in London
 * time, and profit and loss arrives as a string, not a number.
 */
package com.ig.android.core.dealing.positions.closed

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

data class ClosingTradeResponse(
    @JsonProperty("openedDate") val openedDate: Long,
    @JsonProperty("closedDate") val closedDate: Long,
    @JsonProperty("closingLevel") val closingLevel: BigDecimal,
    @JsonProperty("openingLevel") val openingLevel: BigDecimal,
    @JsonProperty("presentationMarketName") val presentationMarketName: String,
    @JsonProperty("presentationPrompt") val presentationPrompt: String,
    @JsonProperty("realisedProfitAndLoss") val realisedProfitAndLoss: String,
    @JsonProperty("size") val size: BigDecimal,
    @JsonProperty("currencySymbol") val currencySymbol: String,
    @JsonProperty("direction") val direction: String
)
