/*
 * Enumerates three modes: browsing markets, and manual or automatic search.
 */
package com.zenmeria.android.markets.presentation.presenters

enum class Mode {
    BROWSE_MARKETS, MANUAL_SEARCH, AUTOMATIC_SEARCH
}
