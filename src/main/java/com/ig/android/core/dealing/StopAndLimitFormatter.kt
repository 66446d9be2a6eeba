/*
 * Formats stop and limit values as text, limiting decimals by a paired value and a maximum scale.
 */
package com.ig.android.core.dealing

import java.math.BigDecimal

interface StopAndLimitFormatter {
    fun format(value: BigDecimal?, otherValue: BigDecimal?, scale: Int): String
    fun formatWithPostfix(
        value: BigDecimal?,
        otherValue: BigDecimal?,
        scale: Int,
        postfix: String
    ): String
}
