/*
 * Implements IncrementScaleProvider by returning the Single it was given, unchanged, on every
 * call.
 */
package com.ig.android.core.dealing.widget.incremental

import io.reactivex.Single

class DecimalPlacesFactorBasedScale(decimalPlacesFactor: Single<Int>) : IncrementScaleProvider {

    private val decimalPlaces: Single<Int> = decimalPlacesFactor

    override fun getScale(): Single<Int> {
        return decimalPlaces
    }
}
