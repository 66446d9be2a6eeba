/*
 * Computes and formats the equity-to-margin percentage in one call; unparseable input or zero
 * margin shows the formatter's dash.
 */
package com.ig.android.core.account

import javax.inject.Inject

class EquityMarginPctProvider @Inject constructor(
        private val calculator: EquityMarginPctCalculator,
        private val formatter: EquityMarginPctFormatter
) {

    fun calculateAndFormat(equity: String, margin: String): String =
            formatter.format(calculator.calculatePct(equity, margin))
}
