/*
 * Key for DecimalFormats. With no roundingMode, DecimalFormat's default applies, and UK separators
 * are used.
 */
package com.ig.android.core.dealing.utils.formatting

import java.math.RoundingMode
import java.util.Locale

internal data class DecimalSpecification(
        val decimalPlaces: Int,
        val stripTrailingZeros: Boolean,
        val roundingMode: RoundingMode? = null,
        val locale: Locale = Locale.UK
)
