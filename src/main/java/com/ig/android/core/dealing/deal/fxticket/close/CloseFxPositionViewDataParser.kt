/*
 * Turns the close-position form input into a close-position model. Each change of the form data,
 * the rates or the position details is combined with the latest of the other two. The result is
 * mapped to an individual or an aggregated model, chosen by the injected mode.
 */
package com.ig.android.core.dealing.deal.fxticket.close

import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.data.Slippage
import com.ig.android.core.dealing.deal.ViewDataParser
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.instruments.data.Rates
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables
import javax.inject.Inject
import kotlin.Triple

class CloseFxPositionViewDataParser @Inject constructor(
        private val mode: Mode,
        private val ratesStream: Flowable<out Rates>,
        private val positionDetails: Flowable<out PositionDetails>
) : ViewDataParser<ClosePositionModel, Data> {

    /**
     * Emits when the user's Data, the rates or the position details change. Nothing is emitted
     * until all three streams have produced a value.
     */
    override fun parse(dataStream: Observable<out Data>) =
            Flowables.combineLatest(
                    dataStream.toFlowable(BackpressureStrategy.LATEST),
                    ratesStream,
                    positionDetails)
                    .distinctUntilChanged()
                    .toObservable()
                    .map { createModel(it.first, it.second, it.third) }

    /**
     * Time in force comes from the chosen fill option. The slippage text is parsed the same way as
     * the closing size, so "0.5" gives a Slippage.Value of 0.5 and "x" gives one holding null.
     */
    private fun createModel(data: Data, rates: Rates, positionDetails: PositionDetails) =
            data.fillOption.toPositionTimeInForce().let { timeInForce ->
                val slippage = Slippage.Value(data.viewData.slippage.toBigDecimalOrNull())
                // A blank or non-numeric closing size is no size, and a blank slippage is no
                // slippage limit.
                val closingSize = data.viewData.closingSize.toBigDecimalOrNull()
                // The mode fixes which position-details variant must arrive. In Individual mode it
                // has to be an Otc.Detail, and in any other mode an Otc.Aggregated; otherwise the
                // cast throws a ClassCastException inside the stream.
                if (mode is Mode.Position.Individual) {
                    ClosePositionModel.Individual(
                            rates,
                            closingSize,
                            timeInForce,
                            (positionDetails as PositionDetails.Otc.Detail).positionRates,
                            slippage)
                } else {
                    ClosePositionModel.Aggregated(
                            rates,
                            closingSize,
                            timeInForce,
                            (positionDetails as PositionDetails.Otc.Aggregated).positionRates,
                            slippage)
                }
            }
}
