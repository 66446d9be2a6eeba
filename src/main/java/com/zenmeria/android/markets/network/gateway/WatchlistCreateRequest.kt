package com.zenmeria.android.markets.network.gateway

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A request to create a new watchlist and pre-populate it with some epics
 * @property name The name of the watchlist to create
 * @property epics The epics to create the watchlist with
 */
data class WatchlistCreateRequest(
    @get:JsonProperty("name") val name: String,
    @get:JsonProperty("epics") val epics: List<String> = emptyList()
)
