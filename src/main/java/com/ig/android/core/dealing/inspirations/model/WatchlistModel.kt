/*
 * Watchlist data whose fields all default, to false flags and empty strings.
 */
package com.ig.android.core.dealing.inspirations.model

data class WatchlistModel(
    val isDeletable: Boolean = false,
    val isEditable: Boolean = false,
    val id: String = "",
    val name: String = ""
)
