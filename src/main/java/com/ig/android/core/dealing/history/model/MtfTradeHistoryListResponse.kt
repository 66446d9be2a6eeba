/*
 * Jackson-bound envelope for an MTF trade history list, holding the account ID, the start and end
 * date strings and the transaction entries.
 */
package com.ig.android.core.dealing.history.model

import com.fasterxml.jackson.annotation.JsonProperty

data class MtfTradeHistoryListResponse(
    @JsonProperty("accountID") val accountID: String,
    @JsonProperty("startDate") val startDate: String,
    @JsonProperty("endDate") val endDate: String,
    @JsonProperty("txnHistory") val txnHistory: List<MtfTradeHistory>
)
