/*
 * Read-only contract for instrument metadata; isTradeable is a function, so implementations may
 * work it out on every call.
 */
package com.ig.android.core.instruments.data

import java.math.BigDecimal

interface Instrument {
    val epic: String
    val viewPermission: String
    val scalingFactor: BigDecimal
    val decimalPlacesFactor: Int
    fun isTradeable(): Boolean
}
