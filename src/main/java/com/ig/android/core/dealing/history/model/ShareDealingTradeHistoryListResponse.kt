/*
 * Top-level reply wrapper that binds the JSON key payload to listPayload, next to a success flag
 * and a nullable error.
 */
package com.ig.android.core.dealing.history.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ShareDealingTradeHistoryListResponse(
    @JsonProperty("success") val success: Boolean,
    @JsonProperty("payload") val listPayload: ShareDealingTradeHistoryListPayload,
    @JsonProperty("error") val error: TradeHistoryError?
)
