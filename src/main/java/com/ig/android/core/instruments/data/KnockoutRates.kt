/*
 * Knockout rate details whose knockoutLevel is null when no level was applied; the internal
 * constructor limits creation to this module.
 */
package com.ig.android.core.instruments.data

import java.math.BigDecimal

data class KnockoutRates internal constructor(
    val premium: String,
    val underlyingBid: Price,
    val underlyingOffer: Price,
    val knockoutLevel: BigDecimal?
)
