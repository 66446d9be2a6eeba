/*
 * Jackson-bound reply body whose trades list the repository maps one by one.
 */
package com.ig.android.core.dealing.positions.closed

import com.fasterxml.jackson.annotation.JsonProperty

data class ClosedPositionsResponse(
        @JsonProperty("trades")
        val trades: List<ClosingTradeResponse>
)
