/*
 * Lower and upper deal-size limits; null where the calculators set none.
 */
package com.ig.android.core.dealing.trade.dealsize

import java.math.BigDecimal

data class SizeBoundary(val minSize: BigDecimal?, val maxSize: BigDecimal?)
