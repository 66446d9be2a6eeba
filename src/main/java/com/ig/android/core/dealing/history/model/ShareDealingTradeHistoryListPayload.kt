/*
 * Payload body of a share dealing trade history reply, holding the account ID, the start and end
 * date strings and the list of trade rows.
 */
package com.ig.android.core.dealing.history.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ShareDealingTradeHistoryListPayload(
    @JsonProperty("accountID") val accountID: String,
    @JsonProperty("startDate") val startDate: String,
    @JsonProperty("endDate") val endDate: String,
    @JsonProperty("txnHistory") val txnHistory: List<ShareDealingTradeHistory>
)
