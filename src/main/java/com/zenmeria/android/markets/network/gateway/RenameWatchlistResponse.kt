/*
 * Rename reply whose status Jackson maps onto a RenameWatchlistStatus constant.
 */
package com.zenmeria.android.markets.network.gateway

import com.fasterxml.jackson.annotation.JsonProperty

data class RenameWatchlistResponse(
    @JsonProperty("status") val status: RenameWatchlistStatus
)
