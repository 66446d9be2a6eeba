/*
 * Turns the edit form's data stream into EditPositionModel values by pairing each form state with
 * the latest rates and position details. The form stream is converted to a Flowable that keeps
 * only the latest item under backpressure, combined with the other two streams, deduplicated, and
 * mapped back into an Observable. The injected Mode selects the model: aggregated positions get
 * flags that decide whether stops and limits are included, and every other mode becomes an
 * Individual model.
 */
package com.ig.android.core.dealing.deal.edit

import com.ig.android.core.dealing.data.AggregatedLimit
import com.ig.android.core.dealing.data.AggregatedStop
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.data.PositionDetails.Otc
import com.ig.android.core.dealing.data.StopType.TRAILING
import com.ig.android.core.dealing.deal.ViewDataParser
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.android.core.instruments.data.Rates
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables
import javax.inject.Inject

class EditPositionViewDataParser @Inject constructor(
        private val mode: Mode,
        private val ratesStream: Flowable<out Rates>,
        private val positionDetails: Flowable<out PositionDetails>)
    : ViewDataParser<EditPositionModel, Data> {

    /**
     * No model is emitted until all three streams have produced a value; after that, a new value
     * from any of them rebuilds the model.
     */
    override fun parse(dataStream: Observable<out Data>) =
            Flowables.combineLatest(dataStream.toFlowable(BackpressureStrategy.LATEST), ratesStream, positionDetails)
                    .distinctUntilChanged()
                    .toObservable()
                    .map { (data: Data, rates: Rates?, details: PositionDetails?) ->
                        buildModel(data, rates, details)
                    }

    private fun buildModel(data: Data, rates: Rates?, details: PositionDetails?) =
            with(data) {
                // Blank or unparsable text becomes null rather than throwing, e.g. "1.5" gives 1.5
                // and "" gives null.
                val limitLevelValue = limitLevel.toBigDecimalOrNull()
                val stopLevelValue = stopLevel.toBigDecimalOrNull()
                // Trailing values are kept only for a TRAILING stop type; for any other type they
                // are null even when the text is filled in.
                val trailingStopIncrementValue = if (stopType == TRAILING) trailingIncrement.toBigDecimalOrNull() else null
                val trailingStopDistanceValue = if (stopType == TRAILING) trailingDistance.toBigDecimalOrNull() else null

                if (mode is Mode.Position.Aggregated) {
                    val aggregatedStop = (details as? Otc.Aggregated)?.positionRates?.aggregatedStop
                    val aggregateLimit = (details as? Otc.Aggregated)?.positionRates?.aggregatedLimit
                    // With multiple aggregated limits, removeLimits decides; otherwise limits
                    // count when the level is non-blank and the aggregate is not Empty, e.g. level
                    // "10" with Multiple and removeLimits false gives false.
                    val limits = if (aggregateLimit == AggregatedLimit.Multiple) removeLimits else limitLevel.isNotBlank() && aggregateLimit != AggregatedLimit.Empty
                    // Same rule as for limits, but the Multiple case is checked by type and the
                    // result follows removeStops.
                    val stops = if (aggregatedStop is AggregatedStop.Multiple) removeStops else stopLevel.isNotBlank() && aggregatedStop != AggregatedStop.Empty

                    // The details must be Otc.Aggregated here, or the cast in the arguments
                    // throws.
                    EditPositionModel.Aggregated(
                            limitLevelValue,
                            stopType,
                            stopLevelValue,
                            trailingStopDistanceValue,
                            trailingStopIncrementValue,
                            rates,
                            (details as Otc.Aggregated).positionRates,
                            limits,
                            stops)
                } else {
                    // Every non-aggregated mode requires Otc.Detail details, and this model
                    // carries no stop or limit flags.
                    EditPositionModel.Individual(
                            limitLevelValue,
                            stopType,
                            stopLevelValue,
                            trailingStopDistanceValue,
                            trailingStopIncrementValue,
                            rates,
                            (details as Otc.Detail).positionRates)
                }
            }
}
