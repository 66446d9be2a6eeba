/*
 * Maps each stop unit emission to a string resource id: the stop level label for LEVEL, and the
 * stop distance label for any other unit.
 */
package com.ig.android.core.dealing.deal.stoplimit

import com.ig.android.core.dealing.R
import io.reactivex.Observable
import javax.inject.Inject

class RegularStopLabelProvider @Inject constructor(private val stopUnitStream: Observable<StopLimitUnit>) : StopLabelProvider {

    override fun observeLabelIds(): Observable<Int> =
            stopUnitStream
                    .map { stopUnit ->
                        if (stopUnit == StopLimitUnit.LEVEL) R.string.stop_level else R.string.stop_distance
                    }
}
