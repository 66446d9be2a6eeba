/*
 * Maps one watchlist's JSON fields onto Kotlin properties through Jackson's JsonProperty names;
 * only name is nullable, and every property has a default.
 */
package com.zenmeria.android.markets.network.responses

import com.fasterxml.jackson.annotation.JsonProperty

data class WatchlistResponse(
        @JsonProperty("deleteable") val isDeletable: Boolean = false,
        @JsonProperty("editable") val isEditable: Boolean = false,
        @JsonProperty("id") val id: String = "",
        @JsonProperty("name") val name: String? = "",
        @JsonProperty("defaultSystemWatchlist") val defaultSystemWatchlist: Boolean = false)
