package com.ig.android.core.instruments.data

/**
 * Holds exactly five depth levels.
 */
data class MarketDepthArray(
    val depth1: MarketDepthRate,
    val depth2: MarketDepthRate,
    val depth3: MarketDepthRate,
    val depth4: MarketDepthRate,
    val depth5: MarketDepthRate
) {
    companion object {
        /**
         * Every one of the five levels is MarketDepthRate.placeholder, so the array can stand in when no
         * depth data is available.
         */
        val EMPTY: MarketDepthArray = MarketDepthArray(
            depth1 = MarketDepthRate.placeholder,
            depth2 = MarketDepthRate.placeholder,
            depth3 = MarketDepthRate.placeholder,
            depth4 = MarketDepthRate.placeholder,
            depth5 = MarketDepthRate.placeholder
        )
    }
}
