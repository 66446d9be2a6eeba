/*
 * Reply to creating a watchlist; Jackson reads its status field into CreateWatchlistStatus.
 */
package com.zenmeria.android.markets.network.gateway

import com.fasterxml.jackson.annotation.JsonProperty

data class CreateWatchlistResponse(
        @JsonProperty("status")
        val status: CreateWatchlistStatus
)
