/*
 * RxJava mapping function that turns any PositionDetails into Unit; a single shared instance
 * serves every map call.
 */
package com.ig.android.core.dealing.di.positions

import com.ig.android.core.dealing.data.PositionDetails
import io.reactivex.functions.Function

internal class PositionDetailsUnitMapper : Function<PositionDetails, Unit> {

    override fun apply(t: PositionDetails) { }

    companion object {
        val instance = PositionDetailsUnitMapper()
    }
}
