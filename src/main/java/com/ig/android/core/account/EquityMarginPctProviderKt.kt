/*
 * Constants shared by the percentage calculator and formatter within this module.
 */
package com.ig.android.core.account

import java.math.BigDecimal

internal val nonNumericPattern = Regex("[^\\d\\-+.]")

internal val tenThousand: BigDecimal = BigDecimal.valueOf(10 * 1000)

internal val hundred: BigDecimal = BigDecimal.valueOf(100)
