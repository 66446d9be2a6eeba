/*
 * Request body carrying a list of market epics, written under the key epics.
 */
package com.zenmeria.android.markets.network.gateway

import com.fasterxml.jackson.annotation.JsonProperty

data class EditWatchlistRequest(
        @get:JsonProperty("epics")
        val epics:List<String>
)
