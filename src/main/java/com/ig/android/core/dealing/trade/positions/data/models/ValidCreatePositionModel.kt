package com.ig.android.core.dealing.trade.positions.data.models

import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.trade.positions.data.PositionTimeInForce
import com.ig.android.core.instruments.data.Rates
import java.math.BigDecimal

/**
 * Non-null counterpart of CreatePositionModel: rates, direction, size, currency and time in force
 * are present, and the slippage is resolved to an order type with its points through the current
 * price.
 */
data class ValidCreatePositionModel(
    val rates: Rates,
    val isForceOpen: Boolean,
    val direction: Direction,
    val size: BigDecimal,
    val currency: Currency.Detailed,
    val knockoutLevel: BigDecimal?,
    val orderType: PositionOrderType,
    val pointsThroughCurrentPrice: BigDecimal?,
    val timeInForce: PositionTimeInForce,
    val limit: Limit?,
    val stop: Stop?
)
