/*
 * Immutable value holding what is needed to open a position: instrument, size, direction, price
 * level, quote, time in force and expiry, plus optional margin, knockout level, limit, stop and
 * points-through-current-price settings.
 */
package com.ig.android.core.dealing.trade.positions.data.requests

import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.positions.data.PositionTimeInForce

import java.math.BigDecimal

/**
 * As a data class, equality and hashCode cover all seventeen properties, so two requests that
 * differ only in heartbeat or dealReference compare unequal.
 */
data class CreatePositionRequest(
    val epic: String,
    val dealReference: String,
    val margin: Margin?,
    val heartbeat: Long,
    val level: BigDecimal,
    val currency: Currency.Detailed,
    val forceOpen: Boolean,
    val knockoutLevel: BigDecimal?,
    val size: BigDecimal,
    val direction: Direction,
    val quoteId: String,
    val timeInForce: PositionTimeInForce,
    val expiry: String,
    val limit: Limit?,
    val stop: Stop?,
    val pointsThroughCurrentPrice: BigDecimal?,
    val positionOrderType: PositionOrderType,
)
