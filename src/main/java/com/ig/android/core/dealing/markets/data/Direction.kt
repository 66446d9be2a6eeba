package com.ig.android.core.dealing.markets.data

/**
 * Buy/sell direction for a market.
 *
 * @param sign Direction character represented as string.
 * */
enum class Direction(val sign: String) {
    /**
     * buy
     */
    BUY(sign = "+"),
    /**
     * sell
     */
    SELL(sign = "-");

    /**
     * Every value has an opposite, so calling this twice returns the starting direction.
     */
    fun opposite(): Direction = if (this == BUY) SELL else BUY

    companion object {
        /**
         * Maps direction sign to [Direction].
         *
         * @throws IllegalArgumentException if direction sign doesn't match any enum value.
         * */
        fun fromSign(sign: String): Direction = when (sign) {
            "+" -> BUY
            "-" -> SELL
            else -> throw IllegalArgumentException(
                "direction: with value of \"$sign\" " +
                        "does not match any of predefined values."
            )
        }
    }
}
