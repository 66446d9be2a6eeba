/*
 * Top-level JSON of a trade history details call: a success flag, the details under the payload
 * key, and an error that may be null.
 */
package com.ig.android.core.dealing.history.model

import com.fasterxml.jackson.annotation.JsonProperty

data class TradeHistoryDetailsResponse(
    @JsonProperty("success") val success: Boolean,
    @JsonProperty("payload") val detailsPayload: TradeHistoryDetailsPayload,
    @JsonProperty("error") val error: TradeHistoryError?
)
