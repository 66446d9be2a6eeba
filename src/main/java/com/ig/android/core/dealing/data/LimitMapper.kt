/*
 * Converts raw limit values into Limit.Level or Limit.Distance and returns null when no usable
 * value exists.
 */
package com.ig.android.core.dealing.data

import com.ig.android.core.dealing.markets.data.api.ApiDealSettings
import java.math.BigDecimal

/**
 * Maps raw limit values to [Limit.Level] and [Limit.Distance], or to null.
 */
class LimitMapper {

    /**
     * Null, empty, non-numeric, zero and negative text all give null. For example, "5.5" gives
     * 5.5, while "0" and "-2" give null.
     */
    private fun String?.parsePositiveDecimal(): BigDecimal? {
        if (isNullOrEmpty()) return null
        val value = toBigDecimalOrNull() ?: return null
        return if (value > BigDecimal.ZERO) value else null
    }

    fun distanceFromSettings(dealSettings: ApiDealSettings): Limit.Distance? =
        dealSettings.lastTradedLimitDistance.parsePositiveDecimal()
            ?.let { Limit.Distance(it) }

    fun distanceFromString(value: String?): Limit.Distance? =
        value.parsePositiveDecimal()?.let { Limit.Distance(it) }

    /**
     * Decimal inputs skip the positivity check, so any non-null value, including zero or a
     * negative, is wrapped.
     */
    fun distanceFromDecimal(value: BigDecimal?): Limit.Distance? = value?.let { Limit.Distance(it) }

    fun levelFromString(value: String?): Limit.Level? =
        value.parsePositiveDecimal()?.let { Limit.Level(it) }

    fun levelFromDecimal(value: BigDecimal?): Limit.Level? = value?.let { Limit.Level(it) }
}
