/*
 * Rename body that Jackson serialises from its getter under a single name key.
 */
package com.zenmeria.android.markets.network.gateway

import com.fasterxml.jackson.annotation.JsonProperty

data class RenameWatchlistRequest(
    @get:JsonProperty("name") val name: String
)
