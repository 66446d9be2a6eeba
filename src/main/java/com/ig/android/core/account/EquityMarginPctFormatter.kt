/*
 * Renders a percentage for display: null shows an em dash, anything above 10000 shows as ">" plus
 * the formatted 10000, and only values strictly between 0 and 100 are formatted with false passed.
 */
package com.ig.android.core.account

import com.ig.android.core.base.NumberFormatter
import java.math.BigDecimal
import javax.inject.Inject

class EquityMarginPctFormatter @Inject constructor(private val numberFormatter: NumberFormatter) {

    fun format(equityMarginPct: BigDecimal?): String = when {
        equityMarginPct == null -> "\u2014"
        equityMarginPct > tenThousand -> ">${numberFormatter.format(tenThousand)}"
        equityMarginPct >= hundred || equityMarginPct <= BigDecimal.ZERO -> numberFormatter.format(equityMarginPct)
        else -> numberFormatter.format(equityMarginPct, false)
    }
}
