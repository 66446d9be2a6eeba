/*
 * Models the level and sizing of a streamed order for three dealing types. Each type is a data
 * class with its own size, order type and time in force. The base holds only the formatted level,
 * from which openLevelValue derives a decimal. The OTC and share-dealing variants provide EMPTY
 * placeholders with a blank level.
 */
package com.ig.android.core.dealing.streaming.order

import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.markets.data.DmaOrderType
import com.ig.android.core.dealing.markets.data.OtcOrderType
import com.ig.android.core.dealing.trade.orders.MtfTimeInForce
import com.ig.android.core.dealing.trade.orders.data.OrderTimeInForce
import com.ig.android.core.dealing.trade.orders.data.ShareDealingOrderTimeInForce

import java.math.BigDecimal

/**
 * size is a bare constructor parameter and is not stored here; each subtype declares its own size
 * property.
 */
sealed class OrderRates(
    open val levelFormatted: String,
    size: BigDecimal
) {
    data class Mtf(
        override val levelFormatted: String,
        val size: BigDecimal,
        val timeInForce: MtfTimeInForce,
        val orderType: DmaOrderType,
        val fullDmaSize: BigDecimal
    ) : OrderRates(levelFormatted, size)

    data class ShareDealing(
        override val levelFormatted: String,
        val size: BigDecimal,
        val reservedCash: BigDecimal,
        val reservedCashCurrency: String,
        val orderType: DmaOrderType,
        val timeInForce: ShareDealingOrderTimeInForce
    ) : OrderRates(levelFormatted, size) {
        companion object {
            val EMPTY = ShareDealing(
                "", BigDecimal.ZERO, BigDecimal.ZERO, "", DmaOrderType.MARKET_LIMIT,
                ShareDealingOrderTimeInForce.GoodTillCancelled
            )
        }
    }

    data class Otc(
        override val levelFormatted: String,
        val size: BigDecimal,
        val orderType: OtcOrderType,
        val timeInForce: OrderTimeInForce,
        val limitDistance: Limit.Distance?,
        val stopDistance: Stop.Distance?
    ) : OrderRates(levelFormatted, size) {
        companion object {
            val EMPTY = Otc(
                "", BigDecimal.ZERO, OtcOrderType.LIMIT, OrderTimeInForce.GoodTillCancelled,
                null, null
            )
        }
    }

    /**
     * Lazy so the parse runs after construction, once the overridden levelFormatted is set; a
     * blank or unparseable level, such as the EMPTY "" or "1,234.5", gives ZERO.
     */
    val openLevelValue: BigDecimal by lazy { levelFormatted.toBigDecimalOrNull() ?: BigDecimal.ZERO }
}
