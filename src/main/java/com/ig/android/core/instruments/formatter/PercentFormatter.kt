/*
 * Formats percentages through DecimalFormatFormatter using a DecimalSpecification of 2 and true.
 */
package com.ig.android.core.instruments.formatter

import com.ig.android.core.instruments.utils.formatting.DecimalFormats
import com.ig.android.core.instruments.utils.formatting.DecimalSpecification

import java.math.BigDecimal

class PercentFormatter : Formatter {
    private val formatter = DecimalFormatFormatter(decimalFormat)

    override fun format(value: BigDecimal): String = formatter.format(value)

    private companion object {
        // Kept in the companion, so all PercentFormatter instances share one thread-local format.
        private val decimalFormat = DecimalFormats
            .formatFor(DecimalSpecification(2, true))
    }
}
