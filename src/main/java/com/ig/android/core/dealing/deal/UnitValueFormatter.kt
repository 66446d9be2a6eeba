/*
 * Formats a UnitValue with Locale.UK. Points become the value, a space and the localized points
 * label. Percentages are rounded HALF_EVEN to scale decimals and suffixed with a percent sign.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.base.formatDouble
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.markets.data.UnitValue
import com.ig.core.android.commons.resources.StringResolver
import java.math.RoundingMode
import java.util.Locale
import javax.inject.Inject

class UnitValueFormatter @Inject constructor(
        private val stringResolver: StringResolver
) {

    fun format(unitValue: UnitValue, scale: Int): String {
        return when (unitValue) {
            is UnitValue.Point -> String.format(Locale.UK, "%s %s",
                    unitValue.value,
                    stringResolver.getString(R.string.pts)
            )

            is UnitValue.Percent -> {
                val amount = formatDouble(unitValue.value.toDouble(), decimals = scale,
                        roundingMode = RoundingMode.HALF_EVEN)

                // %% in the pattern writes a literal percent sign after the rounded amount.
                String.format(Locale.UK, "%s%%", amount)
            }
        }
    }
}
