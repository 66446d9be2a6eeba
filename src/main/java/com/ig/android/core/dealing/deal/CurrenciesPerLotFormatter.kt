/*
 * Formats a per-lot amount by inserting the formatted number into the currencies-per-lot string
 * resource.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.base.NumberFormatter
import com.ig.android.core.dealing.R
import com.ig.core.android.commons.resources.StringResolver
import java.math.BigDecimal
import javax.inject.Inject

class CurrenciesPerLotFormatter @Inject constructor(
    private val numberFormatter: NumberFormatter,
    private val stringResolver: StringResolver
) {
    fun formatPerLot(value: BigDecimal?): String {
        value?.let {
            val formattedValue = numberFormatter.format(value)
            stringResolver.getFormattedString(R.string.currencies_per_lot, formattedValue)?.let { return it }
        }
        // Reached when value is null or the resolver yields null, so callers get an empty string
        // rather than null.
        return ""
    }
}
