/*
 * Builds the stop hint text for a position direction: ≤ or ≥ followed by a formatted price level.
 * calculateHint reads the direction's position price and extracts any existing stop level from the
 * position rates. It then decides whether the stop is guaranteed, narrows the direction's boundary
 * with that level and formats the resolved level. Formatting reuses per-thread formatters and a
 * per-thread buffer held in the companion object.
 */
package com.ig.android.core.dealing.trade.positions.hint

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.AggregatedStop
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.validation.StopLimitBoundaries
import com.ig.android.core.dealing.trade.validation.StopLimitBoundary
import com.ig.android.core.dealing.utils.PositionType
import com.ig.android.core.dealing.utils.extensions.getPositionPrice
import com.ig.android.core.dealing.utils.extensions.isLevelGuaranteed
import com.ig.android.core.dealing.utils.formatting.DecimalFormats
import com.ig.android.core.dealing.utils.formatting.DecimalSpecification
import com.ig.android.core.dealing.utils.formatting.StringFormats
import com.ig.android.core.instruments.data.Prices

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.FieldPosition

class StopHintCalculator(
    decimalPlacesFactor: Int,
    private val boundaries: StopLimitBoundaries,
    private val positionType: PositionType
) {

    private val formatter = StringFormats.getThreadLocalFormat("%s %s")
    private val levelThreadLocalFormat =
        DecimalFormats.getThreadLocalFormat(
            DecimalSpecification(
                decimalPlacesFactor,
                false,
                RoundingMode.CEILING
            )
        )

    /**
     * A level comes only from an aggregated position with a single stop or from an individual
     * position. Share dealing, Mtf, multiple aggregated stops and missing rates give null.
     */
    private fun extractLevel(rates: PositionRates?): Stop.Level? = when (rates) {
        is PositionRates.Otc.Aggregated -> (rates.aggregatedStop as? AggregatedStop.Single)?.stop
        is PositionRates.Otc.Individual -> rates.stopLevel
        is PositionRates.ShareDealing, is PositionRates.Mtf, null -> null
    }

    private fun getDirectionSymbol(direction: Direction): String {
        return if (direction == Direction.BUY) "≤" else "≥"
    }

    /**
     * Formats into this thread's reused buffer and copies the text out. It then clears the buffer
     * so the next call on the same thread starts empty.
     */
    private fun formatLevel(stopLevel: BigDecimal): String {
        val buffer = bufferCache.get()
        val formatted = levelThreadLocalFormat.get().format(stopLevel, buffer, fieldPosition)
            .toString()
        buffer.setLength(0)
        return formatted
    }

    private fun getBoundary(direction: Direction): StopLimitBoundary {
        // BUY uses sellAddOrZSubtract, and every other direction uses sellAddOrMaxSubtract.
        return if (direction == Direction.BUY) boundaries.sellAddOrZSubtract() else boundaries.sellAddOrMaxSubtract()
    }

    /**
     * Returns an empty string when the direction is absent or no boundary level applies.
     */
    fun calculateHint(
        prices: Prices,
        positionRates: Optional<PositionRates>,
        userStopType: Optional<StopType>,
        positionDirection: Optional<Direction>
    ): String {
        val unwrappedDirection = positionDirection.orNull() ?: return ""

        val price = prices.getPositionPrice(unwrappedDirection, positionType).value
        val level = extractLevel(positionRates.orNull())
        // A stop type chosen by the user wins: any choice sets guaranteed to whether that type is
        // GUARANTEED. The existing level decides only when no type is chosen.
        val guaranteed = userStopType.orNull()?.let { it == StopType.GUARANTEED }
            ?: level.isLevelGuaranteed()
        val isBuy = unwrappedDirection == Direction.BUY

        val boundary = boundaries.withLevelLimit(isBuy, getBoundary(unwrappedDirection), level)

        val boundaryLevel = boundary.resolveBoundary(price, prices, unwrappedDirection, guaranteed)

        // A null resolved level gives an empty string instead of a hint.
        return boundaryLevel?.let {
            val formattedBoundaryLevel = formatLevel(it)
            formatter.get().format(getDirectionSymbol(unwrappedDirection), formattedBoundaryLevel)
        } ?: ""
    }

    private companion object {
        private val fieldPosition = FieldPosition(0)

        /**
         * Each thread's buffer starts with room for eight characters, and StringBuffer grows if a
         * formatted level is longer.
         */
        private val bufferCache = object : ThreadLocal<StringBuffer>() {
            override fun initialValue(): StringBuffer {
                return StringBuffer(8)
            }
        }
    }
}
