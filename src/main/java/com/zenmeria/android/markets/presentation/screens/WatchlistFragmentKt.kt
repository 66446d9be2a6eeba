/*
 * Tag shared by adding and locating the market search fragment.
 */
package com.zenmeria.android.markets.presentation.screens

internal const val MARKET_SEARCH_TAG = "market search tag"
