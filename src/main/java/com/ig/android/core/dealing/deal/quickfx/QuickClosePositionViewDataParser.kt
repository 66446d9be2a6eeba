package com.ig.android.core.dealing.deal.quickfx

import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.deal.ViewDataParser
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel
import com.ig.android.core.instruments.data.Rates
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables
import javax.inject.Inject

class QuickClosePositionViewDataParser @Inject constructor(
    private val ratesStream: Flowable<out Rates>,
    private val positionDetailsStream: Flowable<PositionDetails.Otc.Aggregated>
) : ViewDataParser<QuickClosePositionModel, Direction> {
    /**
     * Keeps the latest direction under backpressure; a change of direction, rates or position
     * details emits a new model, so each model holds the current rates and position details.
     */
    override fun parse(dataStream: Observable<out Direction>): Observable<QuickClosePositionModel> =
        Flowables.combineLatest(dataStream.toFlowable(BackpressureStrategy.LATEST), ratesStream, positionDetailsStream)
            // only a changed combination of direction, rates and position details produces a new model
            .distinctUntilChanged()
            .toObservable()
            .map { (direction, rates, positionDetails) ->
                QuickClosePositionModel(direction, positionDetails, rates)
            }
}
