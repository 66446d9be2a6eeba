/*
 * Builds Stop values from typed numbers, API deal settings or raw strings, and returns null when
 * the type is unknown or a required number is missing or unparseable. The string entry points go
 * through parseStopType and parseValidNumber, then distanceFromString or levelFromString, with
 * trailing levels put together by trailingLevel from TrailingData. The class holds no state, so
 * its methods can be called in any order.
 */
package com.ig.android.core.dealing.data

import com.ig.android.core.dealing.markets.data.api.ApiDealSettings
import com.ig.android.core.base.isPositive
import java.math.BigDecimal

class StopMapper {

    /**
     * A null type or distance gives null, and so does TRAILING without an increment: (TRAILING, 5,
     * null) returns null.
     */
    fun createDistance(type: StopType?, distance: BigDecimal?, increment: BigDecimal?) =
        when {
            distance != null && type == StopType.NORMAL ->
                Stop.Distance.Normal(distance)
            distance != null && type == StopType.GUARANTEED ->
                Stop.Distance.Guaranteed(distance)
            distance != null && type == StopType.TRAILING && increment != null ->
                Stop.Distance.Trailing(distance, increment)
            else -> null
        }

    /**
     * Rebuilds the last traded stop distance; an unknown type or an unparseable distance returns
     * null, and a trailing stop also needs a parseable increment.
     */
    fun distanceFromDealSettings(dealSettings: ApiDealSettings): Stop.Distance? {
        val type = parseStopType(dealSettings.lastTradedStopType) ?: return null
        val distance = dealSettings.lastTradedStopDistance?.toBigDecimalOrNull() ?: return null
        return when (type) {
            StopType.NORMAL -> Stop.Distance.Normal(distance)
            StopType.GUARANTEED -> Stop.Distance.Guaranteed(distance)
            StopType.TRAILING -> dealSettings
                .lastTradedTrailingStopIncrement?.toBigDecimalOrNull()
                ?.let { Stop.Distance.Trailing(distance, it) }
        }
    }

    /**
     * Trailing distance and step must both parse, or the whole trailing level is null; unlike
     * parseValidNumber, no isPositive check is applied to them.
     */
    private fun trailingLevel(trailingData: TrailingData, level: BigDecimal) =
        trailingData.trailingDistance?.toBigDecimalOrNull()?.let { distance ->
            trailingData.trailingStep?.toBigDecimalOrNull()?.let { step ->
                Stop.Level.Trailing(
                    level,
                    distance,
                    step
                )
            }
        }

    /**
     * Increment comes before distance here, while Stop.Level.Trailing takes level, distance,
     * increment.
     */
    fun createLevel(
        type: StopType?,
        level: BigDecimal?,
        increment: BigDecimal?,
        distance: BigDecimal?
    ) =
        when {
            level != null && type == StopType.NORMAL -> Stop.Level.Normal(level)
            level != null && type == StopType.GUARANTEED -> Stop.Level.Guaranteed(level)
            level != null && type == StopType.TRAILING &&
                    distance != null && increment != null ->
                Stop.Level.Trailing(level, distance, increment)
            else -> null
        }

    fun distanceFromStrings(dist: String?, stopType: String?) =
        distanceFromString(dist, parseStopType(stopType))

    /**
     * The flag can only pick GUARANTEED or NORMAL, so the TRAILING branch in distanceFromString
     * cannot be reached from here.
     */
    fun distanceFromFlag(dist: String?, guaranteedStop: Boolean) =
        distanceFromString(
            dist,
            if (guaranteedStop) {
                StopType.GUARANTEED
            } else {
                StopType.NORMAL
            }
        )

    fun levelFromStrings(level: String, stopType: String?, stepText: String?, distText: String?) =
        levelFromString(
            level,
            parseStopType(stopType),
            TrailingData(distText, stepText)
        )

    /**
     * Unlike createDistance, a TRAILING type throws IllegalStateException instead of returning
     * null, once the distance has parsed as valid.
     */
    private fun distanceFromString(dist: String?, type: StopType?): Stop.Distance? =
        parseValidNumber(dist)?.let { distance ->
            when (type) {
                StopType.NORMAL -> Stop.Distance.Normal(distance)
                StopType.GUARANTEED -> Stop.Distance.Guaranteed(distance)
                StopType.TRAILING -> {
                    throw IllegalStateException("Order should not have TRAILING stop")
                }
                else -> {
                    null
                }
            }
        }

    private fun levelFromString(
        level: String?,
        type: StopType?,
        trailingData: TrailingData
    ): Stop.Level? =
        parseValidNumber(level)?.let { stopLevel ->
            when (type) {
                StopType.NORMAL -> Stop.Level.Normal(stopLevel)
                StopType.GUARANTEED -> Stop.Level.Guaranteed(stopLevel)
                StopType.TRAILING -> trailingLevel(trailingData, stopLevel)
                else -> {
                    null
                }
            }
        }

    /**
     * NON_GUARANTEED maps to NORMAL; any other text, including null or another letter case, gives
     * null.
     */
    @Suppress("ComplexMethod")
    fun parseStopType(type: String?): StopType? =
        when (type) {
            "GUARANTEED" -> StopType.GUARANTEED
            "NON_GUARANTEED" -> StopType.NORMAL
            "TRAILING" -> StopType.TRAILING
            else -> null
        }

    /**
     * Returns null for null, empty or unparseable text and for values that fail isPositive; "12.5"
     * gives 12.5.
     */
    private fun parseValidNumber(numberString: String?): BigDecimal? =
        if (numberString.isNullOrEmpty()) {
            null
        } else {
            numberString.toBigDecimalOrNull()
                ?.takeIf { it.isPositive() }
        }
}
