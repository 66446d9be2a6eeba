/*
 * Request body naming one market; Jackson writes the epic under the key epicId.
 */
package com.zenmeria.android.markets.network.gateway

import com.fasterxml.jackson.annotation.JsonProperty

data class AddToWatchlistRequest(
        @get:JsonProperty("epicId")
        val epic: String
)
