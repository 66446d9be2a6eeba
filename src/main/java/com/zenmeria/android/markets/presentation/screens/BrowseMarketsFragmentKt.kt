/*
 * Argument keys and the fragment tag shared by the browse-markets screen.
 */
package com.zenmeria.android.markets.presentation.screens

internal const val BROWSE_MARKET_FRAGMENT_TAG = "browse_markets_fragment_tag"

internal const val KEY_CATEGORY_ID = "category_id"

internal const val KEY_TITLE = "title"
