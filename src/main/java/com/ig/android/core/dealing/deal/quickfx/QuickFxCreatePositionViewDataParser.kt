/*
 * Turns quick FX ticket input into create-position models by pairing each input with the latest
 * rates. The input stream is combined with the rates stream, and repeats of an identical pair are
 * dropped. Each model sets a market order, execute-and-eliminate time in force, and empty stop and
 * limit distances.
 */
package com.ig.android.core.dealing.deal.quickfx

import com.ig.android.core.dealing.data.LimitInput
import com.ig.android.core.dealing.data.Slippage
import com.ig.android.core.dealing.data.StopInput
import com.ig.android.core.dealing.deal.ViewDataParser
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.toMarketDirectionOrNull
import com.ig.android.core.dealing.trade.positions.data.PositionTimeInForce
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

class QuickFxCreatePositionViewDataParser @Inject internal constructor(
    private val ratesStream: Flowable<out Rates>
) : ViewDataParser<CreatePositionModel, Data> {

    /**
     * combineLatest waits until both streams have emitted, then emits on each change of either
     * one. onBackpressureLatest keeps only the newest rates while downstream is busy.
     */
    override fun parse(dataStream: Observable<out Data>): Observable<CreatePositionModel> {
        return Observables.combineLatest(dataStream, ratesStream.onBackpressureLatest().toObservable())
            .distinctUntilChanged()
            .map {
                createPositionModel(it.first, it.second)
            }
    }

    /**
     * Size is parsed with toBigDecimalOrNull, so "1.5" gives 1.5 and text such as "abc" gives null
     * instead of throwing.
     */
    private fun createPositionModel(data: Data, rates: Rates) = CreatePositionModel(
        rates,
        data.forceOpen,
        data.direction.toMarketDirectionOrNull(),
        data.creatingSize.toBigDecimalOrNull(),
        null,
        data.currency,
        timeInForce,
        stopDistance,
        limitDistance,
        orderType,
        CreatePositionModel.TicketType.QUICK_FX
    )

    /**
     * These fixed values are read only inside createPositionModel, which runs after construction,
     * so declaring them below it does no harm.
     */
    private val orderType = Slippage.OrderType(PositionOrderType.MARKET, null)
    private val timeInForce = PositionTimeInForce.EXECUTE_AND_ELIMINATE
    private val stopDistance = StopInput.Distance.Normal(null)
    private val limitDistance = LimitInput.Distance(null)
}
