/*
 * Formats values to a fixed number of decimal places. It gets a DecimalFormat for a
 * DecimalSpecification and hands each call to DecimalFormatFormatter.
 */
package com.ig.android.core.instruments.formatter

import com.ig.android.core.instruments.utils.formatting.DecimalFormats
import com.ig.android.core.instruments.utils.formatting.DecimalSpecification

import java.math.BigDecimal

/**
 * Formats value to specified number of decimal places.
 */
class DecimalPlacesFormatter(decimalPlacesFactor: Int) : Formatter {

    /**
     * Looked up once, when the instance is built; PercentFormatter passes true where this passes
     * false.
     */
    private val decimalFormat = DecimalFormats
            .formatFor(
                    DecimalSpecification(
                            decimalPlacesFactor,
                            false))

    private val formatter = DecimalFormatFormatter(decimalFormat)

    override fun format(value: BigDecimal): String = formatter.format(value)
}
