package com.ig.android.core.dealing.markets.data

import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.data.StopType

/**
 * The deal sizes are kept as strings, so "1" and "1.0" count as different values in equals.
 */
class DealSettings(
    /**
     * The size of the last successful position that this user has made on this market (as a String)
     */
    val lastTradedDealSize: String?,
    /**
     * The currency of the last successful trade that this user has made on this market
     */
    val lastTradedDealCurrency: String?,
    /**
     * The unit value of the last successful limit distance that this user has previously used on this market
     */
    val lastTradedLimitDistance: Limit.Distance?,
    val lastTradedPointsThroughCurrent: String?,
    val lastStop: Stop.Distance?,
    /**
     * The default stop type.
     */
    val defaultStopType: StopType?,
    /**
     * The default size of this market (as a String)
     */
    val defaultDealSize: String?
) {
    companion object {
        /**
         * Shared instance with every field null, for when no last-traded or default values are
         * known.
         */
        val EMPTY = DealSettings(null, null, null, null, null, null, null)
    }


    /**
     * Equal only when all seven fields match, with two nulls counting as equal, so EMPTY equals
     * any DealSettings built with every field null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DealSettings) return false

        if (lastTradedDealSize != other.lastTradedDealSize) return false
        if (lastTradedDealCurrency != other.lastTradedDealCurrency) return false
        if (lastTradedLimitDistance != other.lastTradedLimitDistance) return false
        if (lastTradedPointsThroughCurrent != other.lastTradedPointsThroughCurrent) return false
        if (lastStop != other.lastStop) return false
        if (defaultStopType != other.defaultStopType) return false
        if (defaultDealSize != other.defaultDealSize) return false

        return true
    }

    /**
     * A null field adds 0, so hashing never throws for the all-null EMPTY, and it stays consistent
     * with equals.
     */
    override fun hashCode(): Int {
        var result = lastTradedDealSize?.hashCode() ?: 0
        result = 31 * result + (lastTradedDealCurrency?.hashCode() ?: 0)
        result = 31 * result + (lastTradedLimitDistance?.hashCode() ?: 0)
        result = 31 * result + (lastTradedPointsThroughCurrent?.hashCode() ?: 0)
        result = 31 * result + (lastStop?.hashCode() ?: 0)
        result = 31 * result + (defaultStopType?.hashCode() ?: 0)
        result = 31 * result + (defaultDealSize?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DealSettings(lastTradedDealSize=$lastTradedDealSize, " +
                "lastTradedDealCurrency=$lastTradedDealCurrency, " +
                "lastTradedLimitDistance=$lastTradedLimitDistance, " +
                "lastTradedPointsThroughCurrent=$lastTradedPointsThroughCurrent, " +
                "lastStop=$lastStop, " +
                "defaultStopType=$defaultStopType, " +
                "defaultDealSize=$defaultDealSize)"
    }
}
