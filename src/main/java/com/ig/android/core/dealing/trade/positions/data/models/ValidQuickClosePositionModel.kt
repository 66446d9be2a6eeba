/*
 * Groups the aggregated OTC position rates, direction, instrument rates, period and currency into
 * one immutable value.
 */
package com.ig.android.core.dealing.trade.positions.data.models

import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.instruments.data.Rates

/**
 * As a data class, its equality, hashCode and copy() cover all five fields.
 */
data class ValidQuickClosePositionModel(
    val positionRates: PositionRates.Otc.Aggregated,
    val direction: Direction,
    val rates: Rates,
    val period: String,
    val currency: Currency,
)
