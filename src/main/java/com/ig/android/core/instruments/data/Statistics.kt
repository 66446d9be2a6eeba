/*
 * Holds an instrument's display-ready statistics as plain strings.
 */
package com.ig.android.core.instruments.data

data class Statistics(
        val changePercentage: String,
        val high: String,
        val low: String,
        val netChange: String,
        val updateTime: String) {
    companion object {
        /**
         * Fills every field with an em dash, the same placeholder PriceFormatter shows for a null
         * value.
         */
        val EMPTY = Statistics("\u2014", "\u2014", "\u2014", "\u2014", "\u2014")
    }
}
