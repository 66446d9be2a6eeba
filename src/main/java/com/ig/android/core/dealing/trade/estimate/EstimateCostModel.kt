/*
 * Gathers what a cost estimate needs (direction, size, price level, stop, limit and currency) from
 * four kinds of validated deal-ticket model into one EstimateCostModel. Each companion factory
 * unwraps an Optional model and returns Empty when it holds nothing, so an incomplete ticket
 * yields no estimate rather than an error. Values the model does not supply come from extra
 * arguments: streamed rates, live prices, or a caller-given direction and currency.
 */
package com.ig.android.core.dealing.trade.estimate

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.orders.data.models.ValidCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidEditOrderModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidEditPositionModel
import com.ig.android.core.dealing.utils.BigDecimalComparator
import com.ig.android.core.dealing.utils.PositionType
import com.ig.android.core.dealing.utils.extensions.getPositionPriceValue
import com.ig.android.core.instruments.data.Prices
import java.math.BigDecimal

data class EstimateCostModel(
        val direction: Direction,
        val size: BigDecimal,
        val level: BigDecimal,
        val stop: Stop?,
        val limit: Limit?,
        val currency: Currency) {

    companion object {
        /**
         * Everything comes from the create-order model: its order level becomes the level, and its
         * stop and limit distances fill stop and limit.
         */
        fun fromCreateOrder(models: Optional<ValidCreateOrderModel>): Optional<EstimateCostModel> =
                models.orNull()?.let { model ->
                    EstimateCostModel(model.direction,
                            model.dealSize,
                            model.orderLevel,
                            model.stopDistance,
                            model.limitDistance,
                            model.currency).optionalOf()
                } ?: Empty

        fun fromEditPosition(models: Optional<ValidEditPositionModel>,
                             currency: Currency,
                             positionRates: PositionRates): Optional<EstimateCostModel> {
            // An empty model makes orNull() null and falls through to the trailing ?: Empty; size
            // and level come from the live position rates, not from the edit model.
            return models.orNull()?.let { model ->
                val openingLevel = positionRates.openingLevelValue
                // No estimate can be made without an opening level
                if (BigDecimalComparator.compareNullable(openingLevel, BigDecimal.ZERO)) {
                    // Returned whenever compareNullable(openingLevel, BigDecimal.ZERO) reports
                    // true, so no model is built from that level.
                    Empty
                } else {
                    // Unlike the order factories, this one fills stop and limit from the model's
                    // stopLevel and limitLevel rather than from distances.
                    EstimateCostModel(model.direction,
                            positionRates.size,
                            openingLevel,
                            model.stopLevel,
                            model.limitLevel,
                            currency).optionalOf()
                }
            } ?: Empty
        }

        /**
         * Direction and currency come from the caller and size from the streamed OTC order rates,
         * while the level and the stop and limit distances come from the edit model.
         */
        fun fromEditOrder(models: Optional<ValidEditOrderModel>,
                          orderRates: OrderRates.Otc,
                          direction: Direction,
                          currency: Currency): Optional<EstimateCostModel> =
                models.orNull()?.let { model ->
                    EstimateCostModel(direction,
                            orderRates.size,
                            model.orderLevel,
                            model.stopDistance,
                            model.limitDistance,
                            currency).optionalOf()
                } ?: Empty

        /**
         * The level is the current price for the chosen direction, read from the given Prices with
         * PositionType.NEW, so it follows whatever price update the caller passes in.
         */
        fun fromCreatePosition(models: Optional<ValidCreatePositionModel>,
                               prices: Prices): Optional<EstimateCostModel> =
                models.orNull()?.let { model ->
                    EstimateCostModel(model.direction,
                            model.size,
                            prices.getPositionPriceValue(model.direction, PositionType.NEW),
                            model.stop,
                            model.limit,
                            model.currency).optionalOf()
                } ?: Empty
    }
}
