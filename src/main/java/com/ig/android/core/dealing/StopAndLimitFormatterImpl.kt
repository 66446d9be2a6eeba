/*
 * Formats an optional stop or limit value, taking its decimal places from that value and an
 * optional companion value. resolveScale picks the number of places, and format and
 * formatWithPostfix both round with the shared half-even mode. A null value always prints "—",
 * whatever the companion is.
 */
package com.ig.android.core.dealing

import com.ig.android.core.base.formatToNDecimalPlaces
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

class StopAndLimitFormatterImpl @Inject constructor() : StopAndLimitFormatter {
    /**
     * Uses scales after trailing zeros are stripped, so 1.50 counts as one place, not two.
     */
    private fun maxScale(value: BigDecimal, otherValue: BigDecimal) =
        max(
            value.stripTrailingZeros().scale(),
            otherValue.stripTrailingZeros().scale()
        )

    private fun resolveScale(
        value: BigDecimal?,
        otherValue: BigDecimal?,
        scale: Int
    ) = when {
        // Only when both values exist is the result capped by scale: 1.50 and 2.125 with scale 2
        // give min(max(1, 3), 2) = 2. With one value its own stripped scale is used uncapped, and
        // with none it is 0.
        value != null && otherValue != null -> min(maxScale(value, otherValue), scale)
        else -> value?.stripTrailingZeros()?.scale() ?: otherValue?.stripTrailingZeros()?.scale()
    } ?: 0

    override fun format(value: BigDecimal?, otherValue: BigDecimal?, scale: Int) =
        when {
            value != null -> value.formatToNDecimalPlaces(
                resolveScale(value, otherValue, scale),
                roundingMode
            )
            else -> "—"
        }

    override fun formatWithPostfix(
        value: BigDecimal?,
        otherValue: BigDecimal?,
        scale: Int,
        postfix: String
    ) = when {
        // The postfix is appended only to a formatted number, never to the dash.
        value != null -> value.formatToNDecimalPlaces(
            resolveScale(value, otherValue, scale),
            roundingMode
        ) + postfix
        else -> "—"
    }
}
