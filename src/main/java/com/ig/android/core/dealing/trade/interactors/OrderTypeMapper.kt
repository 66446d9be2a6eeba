/*
 * Works out the order-type string for OTC deal requests from whichever model is being submitted.
 * Create-order models get a type computed from prices, direction and level. Edit models reuse the
 * type already stored in their rates, and position models derive it from slippage. Quick close is
 * always MARKET, and null means no type could be determined.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.data.Slippage
import com.ig.android.core.dealing.markets.data.OtcOrderType
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel
import com.ig.android.core.dealing.trade.orders.ordertype.OrderTypeCalculator
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel
import java.math.BigDecimal

internal class OrderTypeMapper(
    private val orderTypeCalculator: OrderTypeCalculator
) {

    /**
     * Returns null unless rates, direction and order level are all present. Otherwise the
     * calculator decides from the current prices whether the level makes a LIMIT or a STOP, and
     * any other result throws.
     */
    fun fromCreateOrder(model: CreateOrderModel): String? {
        val orderRates = model.rates
        val direction = model.direction
        val orderLevel = model.orderLevel

        if (orderRates != null && direction != null && orderLevel != null) {
            val orderType = orderTypeCalculator.calculateOrderType(
                prices = orderRates.prices,
                direction = direction,
                orderLevel = orderLevel
            )
            return when (orderType) {
                OtcOrderType.LIMIT -> "LIMIT"
                OtcOrderType.STOP -> "STOP"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        return null
    }

    /**
     * The type is read from the order's existing rates rather than recalculated, so moving the
     * level does not change it. Missing rates give null.
     */
    fun fromEditOrder(model: EditOrderModel): String? {
        val orderRates = model.orderRates
        return if (orderRates != null) {
            when (orderRates.orderType) {
                OtcOrderType.LIMIT -> "LIMIT"
                OtcOrderType.STOP -> "STOP"
                else -> throw NoWhenBranchMatchedException()
            }
        } else null
    }

    fun fromClosePosition(model: ClosePositionModel): String? {
        return slippageToOrderType(model.slippage)
    }

    fun fromCreatePosition(model: CreatePositionModel): String? {
        return slippageToOrderType(model.slippage)
    }

    fun fromQuickClose(model: QuickClosePositionModel): String? {
        return "MARKET"
    }

    /**
     * Accepts a model of any kind and always returns null.
     */
    fun defaultOrderType(model: Any): String? = null

    /**
     * Examples for Slippage.Value: ptsValue null gives MARKET, 2.5 gives LIMIT, and 0.00 gives
     * QUOTE. compareTo is used because BigDecimal equals would treat 0.00 and 0 as different
     * scales.
     */
    private fun slippageToOrderType(slippage: Slippage?): String? {
        return when (slippage) {
            is Slippage.Value -> {
                val value = slippage.ptsValue
                if (value == null) {
                    "MARKET"
                } else if (value.compareTo(BigDecimal.ZERO) != 0) {
                    "LIMIT"
                } else {
                    // A zero slippage value means the quoted price
                    "QUOTE"
                }
            }
            is Slippage.OrderType -> {
                // An explicit PREVIOUSLY_QUOTED type produces the same QUOTE string as a
                // zero-point slippage value.
                when (slippage.type) {
                    PositionOrderType.LIMIT -> "LIMIT"
                    PositionOrderType.MARKET -> "MARKET"
                    PositionOrderType.PREVIOUSLY_QUOTED -> "QUOTE"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // A model without slippage yields null, so the request carries no order type.
            null -> null
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
