package com.ig.android.core.dealing.markets.data

/**
 * The nullable distances and sizes mean that rule is not set for this market, while
 * marketOrderPreference and allowedStopTypes are always present.
 */
class DealingRules(
        /**
         * Controls the display of market order preferences
         */
        val marketOrderPreference: MarketOrderPreference,
        /**
         * A minimum normal stop or limit distance for this market.
         */
        val minNormalStopOrLimitDistance: UnitValue?,
        /**
         * A minimum deal size for this market.
         */
        val minDealSize: UnitValue?,
        /**
         * A maximum stop or limit distance for this market.
         */
        val maxStopOrLimitDistance: UnitValue?,
        /**
         * A minimum guaranteed stop distance for this market.
         */
        val minGuaranteedStopDistance: UnitValue?,
        /**
         * The minimum step distance for this market.
         */
        val minStepDistance: UnitValue?,

        val allowedStopTypes: AllowedStopTypes
) {

    /**
     * Nullable distances compare equal only when both are null or both hold equal values, and
     * allowedStopTypes is compared by its own list-order equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DealingRules) return false

        if (marketOrderPreference != other.marketOrderPreference) return false
        if (minNormalStopOrLimitDistance != other.minNormalStopOrLimitDistance) return false
        if (minDealSize != other.minDealSize) return false
        if (maxStopOrLimitDistance != other.maxStopOrLimitDistance) return false
        if (minGuaranteedStopDistance != other.minGuaranteedStopDistance) return false
        if (minStepDistance != other.minStepDistance) return false
        if (allowedStopTypes != other.allowedStopTypes) return false

        return true
    }

    /**
     * Hashes the fields in the order equals checks them; the two non-null fields are hashed
     * directly, and a missing distance adds 0.
     */
    override fun hashCode(): Int {
        var result = marketOrderPreference.hashCode()
        result = 31 * result + (minNormalStopOrLimitDistance?.hashCode() ?: 0)
        result = 31 * result + (minDealSize?.hashCode() ?: 0)
        result = 31 * result + (maxStopOrLimitDistance?.hashCode() ?: 0)
        result = 31 * result + (minGuaranteedStopDistance?.hashCode() ?: 0)
        result = 31 * result + (minStepDistance?.hashCode() ?: 0)
        result = 31 * result + allowedStopTypes.hashCode()
        return result
    }

    override fun toString(): String =
            "DealingRules(marketOrderPreference=$marketOrderPreference, " +
                    "minNormalStopOrLimitDistance=$minNormalStopOrLimitDistance, " +
                    "minDealSize=$minDealSize, " +
                    "maxStopOrLimitDistance=$maxStopOrLimitDistance, " +
                    "minGuaranteedStopDistance=$minGuaranteedStopDistance, " +
                    "minStepDistance=$minStepDistance, " +
                    "allowedStopTypes=$allowedStopTypes)"
}
