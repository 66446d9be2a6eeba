/*
 * Turns a minimum stop distance into a localized label string, using the given decimal places
 * factor.
 */
package com.ig.android.core.dealing.deal.stoplimit

import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.UnitValueFormatter
import com.ig.android.core.dealing.markets.data.UnitValue
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

class MinStopFormatter @Inject constructor(private val stringResolver: StringResolver, private val unitValueFormatter: UnitValueFormatter) {
    fun format(minimumStopDistance: UnitValue?, decimalPlacesFactor: Int): String =
            minimumStopDistance?.let {
                stringResolver.getFormattedString(R.string.min_lower_case_colon, unitValueFormatter.format(it, decimalPlacesFactor))
            }?: ""
}
