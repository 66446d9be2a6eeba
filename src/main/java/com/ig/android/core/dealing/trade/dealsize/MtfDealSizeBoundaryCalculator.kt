/*
 * Works out the minimum and maximum deal size for an order from its direction and exposure, either
 * once or for every update of an order model. calculateBoundary sets a minimum of 1 for both
 * directions. Buys get no maximum, while sells are capped at the position size not already covered
 * by sell orders, which calculateRemainingSize works out. observeBoundaries runs each model
 * through calculateBoundary, drops repeated results, keeps only the latest value when the consumer
 * lags and delivers on the main scheduler.
 */
package com.ig.android.core.dealing.trade.dealsize

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.Value
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.trade.orders.data.MtfPositionOrderExposure
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable

import java.math.BigDecimal

class MtfDealSizeBoundaryCalculator {

    fun calculateBoundary(direction: Direction?, exposure: MtfPositionOrderExposure?): Optional<SizeBoundary> =
            if (direction == null || exposure == null) {
                // With no direction or no exposure there is nothing to bound, so no boundary is
                // emitted at all.
                Empty
            } else {
                when (direction) {
                    Direction.BUY -> optionalOf(SizeBoundary(BigDecimal.ONE, null))
                    Direction.SELL -> optionalOf(SizeBoundary(BigDecimal.ONE, calculateRemainingSize(exposure)))
                }
            }

    fun observeBoundaries(model: Observable<MtfCreateOrderModel>): Observable<Optional<SizeBoundary>> =
            model.toFlowable(BackpressureStrategy.LATEST)
                    .map {
                        calculateBoundary(it.direction, it.exposure)
                    }
                    .distinctUntilChanged()
                    .onBackpressureLatest()
                    .toObservable()
                    .switchToMainScheduler()

    companion object {

        // Example: position 10, sell orders 3 and 4, result 3. A negative remainder is clamped to
        // zero.
        fun calculateRemainingSize(exposure: MtfPositionOrderExposure): BigDecimal {
            var allSellOrders = BigDecimal.ZERO

            for (order in exposure.orders) {
                if (order.direction == Direction.SELL) {
                    allSellOrders = allSellOrders.add(order.orderRates.size)
                }
            }

            // Without position rates the position counts as zero, so any sell order leaves a
            // remainder of zero.
            val position = when (val rates = exposure.positionRates) {
                is Empty -> BigDecimal.ZERO
                is Value -> rates.value.size
            }

            return position.subtract(allSellOrders).max(BigDecimal.ZERO)
        }
    }
}
