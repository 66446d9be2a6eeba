/*
 * Turns a stop or limit distance into a price level and formats levels as text. calculateEstimate
 * divides the distance by scalingFactor to 7 significant digits, drops the sign and then moves the
 * entry level. A buy stop or a sell limit moves the level down, and a buy limit or a sell stop
 * moves it up. For example, scaling factor 10000, distance 50 and level 1.2 give 0.005, so a buy
 * stop lands at 1.195. format uses per-thread formatters and buffers so no locking is needed.
 */
package com.ig.android.core.dealing.trade.estimate

import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.utils.formatting.DecimalFormats
import com.ig.android.core.dealing.utils.formatting.DecimalSpecification

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.FieldPosition

class EstimateCalculator(private val scalingFactor: BigDecimal, decimalPlacesFactor: Int) {

    private companion object {
        /**
         * Shared by every instance and thread. Only the formatted text is used, never the
         * positions recorded in it.
         */
        private val fieldPosition = FieldPosition(0)

        private val bufferCache = object : ThreadLocal<StringBuffer>() {
            override fun initialValue(): StringBuffer {
                return StringBuffer(8)
            }
        }
    }

    private val decimalFormat = DecimalFormats.getThreadLocalFormat(
            DecimalSpecification(decimalPlacesFactor, false, RoundingMode.HALF_EVEN)
    )

    private fun adjustLevel(direction: Direction, type: CostEstimateType, level: BigDecimal, scaledValue: BigDecimal) =
            when (direction) {
                Direction.BUY -> if (isStop(type)) {
                    level.subtract(scaledValue)
                } else {
                    level.add(scaledValue)
                }
                Direction.SELL -> if (isStop(type)) {
                    level.add(scaledValue)
                } else {
                    level.subtract(scaledValue)
                }
            }

    private fun isStop(type: CostEstimateType) = type == CostEstimateType.STOP

    fun format(estimate: BigDecimal): String {
        val result = bufferCache.get()

        val formatted = decimalFormat.get().format(estimate, result, fieldPosition).toString()
        // The per-thread buffer is reused, so it must be emptied after copying. Otherwise the next
        // call would append to the earlier text.
        result.setLength(0)

        return formatted
    }

    fun calculateEstimate(direction: Direction, level: BigDecimal, value: BigDecimal, type: CostEstimateType): BigDecimal {
        // Only the size of the distance counts, so -50 and 50 give the same level.
        val scaledValue = value.divide(scalingFactor, MathContext.DECIMAL32).abs()
        return adjustLevel(direction, type, level, scaledValue)
    }

}
