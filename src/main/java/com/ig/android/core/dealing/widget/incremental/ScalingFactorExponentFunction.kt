/*
 * Turns a scaling factor into a power-of-ten exponent by counting digits.
 */
package com.ig.android.core.dealing.widget.incremental

import com.ig.android.core.base.isZero
import io.reactivex.functions.Function
import java.math.BigDecimal

internal object ScalingFactorExponentFunction : Function<BigDecimal, Int> {

    override fun apply(scalingFactor: BigDecimal): Int {
        val scalingFactorToUse = if (scalingFactor.isZero()) {
            BigDecimal.ONE
        } else {
            scalingFactor
        }

        // The integer part's digit count minus one, so 100 gives 2 and 1 gives 0. Zero becomes 1
        // so it also gives 0.
        return scalingFactorToUse.toInt().toString().length - 1
    }

}
