/*
 * Builds an EstimateCostProvider for each of four deal tickets: create order, edit position,
 * create position and edit order. Each builder supplies a mapper that turns the stream of
 * validated ticket models into a stream of EstimateCostModel, mixing in live rates or prices where
 * needed. The private CostProvider then feeds that stream to an EstimateCostCalculator built from
 * the market's scaling factor, lot size and decimal-places factor. estimateCosts goes through the
 * calculator's stop costing and estimateCostsLatest through its limit costing.
 */
package com.ig.android.core.dealing.trade.estimate

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.EstimateCost
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.orders.data.models.ValidCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidEditOrderModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidEditPositionModel
import com.ig.android.core.dealing.trade.positions.positionvalue.PositionValueDeltaCalculator
import com.ig.android.core.instruments.data.Prices
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class EstimateCostProviderFactory {

    fun createCreateOrderProvider(marketData: MarketData.Detail): EstimateCostProvider<ValidCreateOrderModel> {
        // No live data is needed here, so each user input maps straight to a model.
        return CostProvider(marketData) { models ->
            models.map { EstimateCostModel.fromCreateOrder(it) }
        }
    }

    fun createEditPositionProvider(marketData: MarketData.Detail,
                                   currency: Currency,
                                   positionRates: Flowable<out PositionRates>): EstimateCostProvider<ValidEditPositionModel> {
        // combineLatest emits nothing until both the user input and positionRates have emitted
        // once, then rebuilds the model whenever either changes, so a rate tick alone refreshes
        // the estimate.
        return CostProvider(marketData) { models ->
            Flowable.combineLatest(models, positionRates,
                    BiFunction<Optional<ValidEditPositionModel>, PositionRates, Optional<EstimateCostModel>> { model, rates -> EstimateCostModel.fromEditPosition(model, currency, rates) })
        }
    }

    fun createCreatePositionProvider(marketData: MarketData.Detail,
                                     prices: Flowable<Prices>): EstimateCostProvider<ValidCreatePositionModel> {
        // Same pairing with prices: a new price produces a new estimate even if the ticket is
        // unchanged.
        return CostProvider(marketData) { models ->
            Flowable.combineLatest(models, prices,
                    BiFunction<Optional<ValidCreatePositionModel>, Prices, Optional<EstimateCostModel>> { model, latest -> EstimateCostModel.fromCreatePosition(model, latest) })
        }
    }

    fun createEditOrderProvider(marketData: MarketData.Detail,
                                orderRates: Flowable<OrderRates.Otc>,
                                currency: Currency,
                                direction: Direction): EstimateCostProvider<ValidEditOrderModel> {
        // Direction and currency are fixed when the provider is built; only the model and the
        // order rates stream.
        return CostProvider(marketData) { models ->
            Flowable.combineLatest(models, orderRates,
                    BiFunction<Optional<ValidEditOrderModel>, OrderRates.Otc, Optional<EstimateCostModel>> { model, details -> EstimateCostModel.fromEditOrder(model, details, direction, currency) })
        }
    }

    private class CostProvider<T : Any>(marketData: MarketData.Detail,
                                  private val mapper: (Flowable<Optional<T>>) -> Flowable<Optional<EstimateCostModel>>)
        : EstimateCostProvider<T> {

        /**
         * Built once per provider, so both stream methods share one calculator for the market.
         */
        private val calculator = createCalculator(marketData)

        private fun createCalculator(detail: MarketData.Detail): EstimateCostCalculator {
            return EstimateCostCalculator(
                    PositionValueDeltaCalculator(detail.scalingFactor, detail.lotSize),
                    EstimateCalculator(detail.scalingFactor, detail.decimalPlacesFactor))
        }

        override fun estimateCosts(userInput: Observable<Optional<T>>): Flowable<Optional<EstimateCost>> {
            // LATEST backpressure keeps only the newest pending input when downstream falls
            // behind, dropping intermediate inputs; the mapper needs a Flowable, hence the
            // conversion.
            return calculator.observeStopCosts(mapper(userInput.toFlowable(BackpressureStrategy.LATEST)))
        }

        override fun estimateCostsLatest(userInput: Observable<Optional<T>>): Flowable<Optional<EstimateCost>> {
            // Same conversion and mapping as estimateCosts; only the calculator method differs.
            return calculator.observeLimitCosts(mapper(userInput.toFlowable(BackpressureStrategy.LATEST)))
        }

    }
}
