/*
 * Dash that MarketStatisticsItem uses as its value when none is given.
 */
package com.ig.android.core.dealing.widget.marketstatistics

internal const val BROKE_ITEM_VALUE = "—"
