/*
 * Produces quick-close models in two stages. The user's model is first merged with OTC ticket
 * rates, and each merged model is then paired with the position rates for its direction. Because
 * of switchMap, a new merged model drops the previous position-rates subscription, so only rates
 * for the current model reach QuickClosePositionRatesMapper.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.trade.positions.PositionRatesWithSource
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel
import com.ig.android.core.dealing.trade.streamsfactory.distinctRatesStatusOtc
import com.ig.android.core.instruments.data.Rates
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

internal class ModelInjectorFactoryQuickClosePositionClosure(
    private val ratesStream: Flowable<out Rates>,
    private val buyPositionRatesStream: Flowable<PositionRatesWithSource>,
    private val sellPositionRatesStream: Flowable<PositionRatesWithSource>
) : (Observable<QuickClosePositionModel>) -> Observable<QuickClosePositionModel> {

    override fun invoke(userInputStream: Observable<QuickClosePositionModel>): Observable<QuickClosePositionModel> {
        val ruleModelStream = userInputStream.toFlowable(BackpressureStrategy.LATEST)
        val ticketRatesStream = ratesStream.distinctRatesStatusOtc()

        val ruleModelRatesStream = Flowable.combineLatest(
            ruleModelStream,
            ticketRatesStream,
            QuickClosePositionCombiner()
        )

        // The mapper holds the merged model captured at the switch, and each position-rates value
        // from the chosen stream is applied on top of it.
        return ruleModelRatesStream.switchMap { quickClosePositionModel ->
            // BUY uses the buy position rates, any other direction the sell ones
            (if (quickClosePositionModel.direction == Direction.BUY) buyPositionRatesStream
            else sellPositionRatesStream)
                .map(QuickClosePositionRatesMapper(quickClosePositionModel))
        }.onBackpressureLatest().toObservable()
    }
}
