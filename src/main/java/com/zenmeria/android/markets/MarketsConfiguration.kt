/*
 * Holds two boolean switches, one for watchlist editing and one for pop-up menus.
 */
package com.zenmeria.android.markets

data class MarketsConfiguration(
        val watchlistEditingWithCheckboxes: Boolean, val popUpMenuEnabled: Boolean)
