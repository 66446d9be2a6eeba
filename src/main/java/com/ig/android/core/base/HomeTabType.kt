package com.ig.android.core.base

/**
 * Enum containing the possible tabs of [HomeTab]
 */
enum class HomeTabType(val position: Int) {
    /**
     * The positions are the tab indexes that fromPosition looks up.
     */
    MARKETS(0),
    TRADES(1),
    ACCOUNT(2);

    /**
     * Throws NoSuchElementException for a position that has no matching tab.
     */
    companion object {
        /**
         * Alternative [valueOf] to access values from its position
         */
        fun fromPosition(position: Int) = values().first { it.position == position }
    }
}
