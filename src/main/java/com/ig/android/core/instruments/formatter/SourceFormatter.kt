/*
 * Renders the exact BigDecimal without exponent notation, so 1E+3 becomes 1000.
 */
package com.ig.android.core.instruments.formatter

import java.math.BigDecimal

object SourceFormatter : Formatter {
    override fun format(value: BigDecimal) = value.toPlainString()
}
