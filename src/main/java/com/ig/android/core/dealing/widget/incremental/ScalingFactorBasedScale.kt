/*
 * Supplies an increment scale by mapping the scaling factor, for example 1000 maps to 3.
 */
package com.ig.android.core.dealing.widget.incremental

import io.reactivex.Single
import java.math.BigDecimal

class ScalingFactorBasedScale(
    private val scalingFactor: Single<BigDecimal>
) : IncrementScaleProvider {

    override fun getScale(): Single<Int> {
        return scalingFactor.map(ScalingFactorExponentFunction)
    }

}
