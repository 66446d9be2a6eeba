/*
 * Picks the quoted price a deal in a given direction would use, reading knockout rates from the
 * underlying market.
 */
package com.ig.android.core.dealing

import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.instruments.data.Rates
import java.math.BigDecimal

/**
 * SELL takes the bid and every other direction takes the offer; the chosen price object is then
 * unwrapped through its value.
 */
fun Rates.priceFor(direction: DealDirection): BigDecimal = when (this) {
    is Rates.Knockout -> if (direction == DealDirection.SELL) knockoutRates.underlyingBid else knockoutRates.underlyingOffer
    else -> if (direction == DealDirection.SELL) prices.bid else prices.offer
}.value
