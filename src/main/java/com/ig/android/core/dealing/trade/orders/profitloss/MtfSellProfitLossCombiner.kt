/*
 * Streams the sell profit-or-loss estimate for an MTF order form and recalculates it on every
 * change to the order model, the prices or the position rates. The market's currency details stay
 * fixed for the life of the returned stream.
 */
package com.ig.android.core.dealing.trade.orders.profitloss

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel
import com.ig.android.core.dealing.utils.extensions.mapOptional
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler
import com.ig.android.core.instruments.data.Prices
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Function3

class MtfSellProfitLossCombiner(private val calculator: MtfSellProfitLossCalculator) {

    fun combineProfitLoss(
        modelStream: Observable<MtfCreateOrderModel>,
        pricesStream: Flowable<Prices>,
        positionRatesStream: Flowable<Optional<PositionRates.Mtf>>,
        mtfMarketData: MtfMarketData.Detail
    ): Flowable<Optional<MultipleCurrencyAmount>> {
        // combineLatest waits for a value from each of the three streams before it first emits.
        // LATEST backpressure keeps only the newest model when the form changes faster than
        // downstream consumes. Repeated results are not filtered before switchToMainScheduler.
        return Flowable.combineLatest(
            modelStream.toFlowable(BackpressureStrategy.LATEST),
            pricesStream,
            positionRatesStream,
            Function3<MtfCreateOrderModel, Prices, Optional<PositionRates.Mtf>, Optional<MultipleCurrencyAmount>> { model, prices, positionRates ->
                positionRates.mapOptional { calculator.calculateProfitLoss(mtfMarketData.currency, it, prices, model) }
            }
        ).switchToMainScheduler()
    }
}
