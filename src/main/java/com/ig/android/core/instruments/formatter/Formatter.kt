/*
 * Contract for turning a BigDecimal into display text.
 */
package com.ig.android.core.instruments.formatter

import java.math.BigDecimal

interface Formatter {
    fun format(value: BigDecimal): String
}
