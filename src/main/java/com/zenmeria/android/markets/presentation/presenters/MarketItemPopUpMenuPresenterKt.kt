/*
 * Ids for the pop-up menu entries, used both to build the items and to dispatch a selection, so
 * each must stay unique.
 */
package com.zenmeria.android.markets.presentation.presenters

internal const val MENU_ITEM_OPEN: Int = 1

internal const val MENU_ITEM_ORDER: Int = 2

internal const val MENU_ITEM_CHART: Int = 3

internal const val MENU_ITEM_ALERT: Int = 4

internal const val MENU_ITEM_NEWS: Int = 5

internal const val MENU_ITEM_WATCHLIST: Int = 6

internal const val MENU_ITEM_MARKET_INFO: Int = 7
