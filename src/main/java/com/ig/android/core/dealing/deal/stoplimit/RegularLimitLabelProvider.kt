/*
 * Maps each limit unit emission to a string resource id: the limit level label for LEVEL, and the
 * limit distance label for any other unit.
 */
package com.ig.android.core.dealing.deal.stoplimit

import com.ig.android.core.dealing.R
import io.reactivex.Observable
import javax.inject.Inject

class RegularLimitLabelProvider @Inject constructor(private val limitUnitStream: Observable<StopLimitUnit>) : LimitLabelProvider {
    override fun getLabelIds(): Observable<Int> = limitUnitStream
            .map { unit ->
                if (unit == StopLimitUnit.LEVEL) R.string.limit_level else R.string.limit_distance
            }

}
