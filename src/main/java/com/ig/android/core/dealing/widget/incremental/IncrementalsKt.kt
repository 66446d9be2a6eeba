package com.ig.android.core.dealing.widget.incremental

import com.ig.android.core.base.isZero
import com.ig.android.core.base.toStringWithoutTrailingZeros
import java.math.BigDecimal

/**
 * Parses the given String into a BigDecimal, and rounds the value down to the given step,
 * and not less than the given min. If the String is unparseable or not above min, the value is 'empty'.
 */
internal fun formatValue(
    value: String,
    min: BigDecimal,
    step: BigDecimal
): String =
    value
        .takeIf {
            // Keeps only text that parses and is above min; anything else ends as an empty string.
            it.toBigDecimalOrNull()?.let { it > min } ?: false
        }
        ?.toBigDecimalOrNull()
        ?.run {
            roundDownToStep(step)
        }
        ?.run {
            // final value should not be less than min value
            if (this < min)
                // Rounding down can drop below min, e.g. 0.5 with step 1 gives -0.5, so it is
                // clamped to min.
                min
            else
                this
        }
        ?.toStringWithoutTrailingZeros()
        .orEmpty()


/**
 * Always moves strictly down: 5.3 with step 1 gives 5, and an exact multiple 5 gives 4.
 */
internal fun BigDecimal.roundDownToStep(step: BigDecimal): BigDecimal {
   val rem = this.remainder(step)
   return minus(
       rem.takeIf {
           !it.isZero()
       } ?: step
   )
}



/**
 * Values below min jump to min; others step above, so a value exactly at min moves up one step.
 */
internal fun BigDecimal.roundUpAboveMin(min: BigDecimal, step: BigDecimal): BigDecimal {
    if (this < min) {
        // up to min
        return min
    } else {
        // rounded value above
        return nextStepUp(step)
    }
}

/**
 * Next multiple of step strictly above the value, e.g. 7.2 with step 5 gives 10 and 10 gives 15.
 */
internal fun BigDecimal.nextStepUp(step: BigDecimal): BigDecimal =
    divideToIntegralValue(step).add(BigDecimal.ONE).multiply(step)
