/*
 * A value key for decimals, zero handling, rounding and locale; equal specifications share one
 * cached format.
 */
package com.ig.android.core.instruments.utils.formatting

import java.math.RoundingMode
import java.util.Locale

internal data class DecimalSpecification(
  val decimalPlaces: Int,
  val stripTrailingZeros: Boolean,
  val roundingMode: RoundingMode? = null,
  val locale: Locale = Locale.UK,
)
