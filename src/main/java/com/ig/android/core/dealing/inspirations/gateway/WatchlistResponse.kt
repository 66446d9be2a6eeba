/*
 * Watchlist as read by Jackson; the JSON key deleteable feeds isDeletable, and name is the only
 * field typed to allow null.
 */
package com.ig.android.core.dealing.inspirations.gateway

import com.fasterxml.jackson.annotation.JsonProperty

internal data class WatchlistResponse(
    @JsonProperty("deleteable")
    val isDeletable: Boolean = false,
    @JsonProperty("editable")
    val isEditable: Boolean = false,
    @JsonProperty("id")
    val id: String = "",
    @JsonProperty("name")
    val name: String? = ""
)
