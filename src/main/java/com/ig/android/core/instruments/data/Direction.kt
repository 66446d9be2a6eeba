package com.ig.android.core.instruments.data

/**
 * Price movement relative to the previous mid.
 */
enum class Direction {
    UP,
    DOWN,
    SAME,
    /**
     * UNKNOWN Direction is used when we cant calculate direction change.
     */
    UNKNOWN
}
