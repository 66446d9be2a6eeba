/*
 * Builds the dealing streams for one OTC position. Market rates come from the rates provider, and
 * per-position rates are streamed for each emitted market/position pair. Position details combine
 * both through PositionDetailsCombiner. Close and edit tickets are created on first access from
 * these shared streams, and every other MarketDealer member forwards to the wrapped dealer.
 */
package com.ig.android.core.dealing.trade.positions

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.ClosePositionStreams
import com.ig.android.core.dealing.trade.CreateOrderStreams
import com.ig.android.core.dealing.trade.CreatePositionStreams
import com.ig.android.core.dealing.trade.DealAvailability
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.EditPositionStreams
import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams
import com.ig.android.core.dealing.trade.ValidationStatus
import com.ig.android.core.dealing.trade.interactors.TicketFactory
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.android.core.dealing.trade.rates.RatesProvider
import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.instruments.data.Rates
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

internal class PositionDealerImpl(
    private val marketDealer: MarketDealer,
    private val positionData: Observable<out Pair<MarketData.Detail, PositionData.Otc>>,
    override val dealAvailability: Observable<DealAvailability>,
    ticketFactory: TicketFactory,
    positionDetailsCombiner: PositionDetailsCombiner,
    private val ratesProvider: RatesProvider,
    private val dealStreamsProvider: DealStreamsProvider
) : PositionDealer, MarketDealer by marketDealer {

    /**
     * Lazy so the factory runs only after construction, when rates, positionRates and
     * positionDetails (declared further down) are initialised; an eager initialiser here would
     * read them before their own initialisers had run.
     */
    override val closePositionTicket: DealTicket<ClosePositionModel, ClosePositionStreams>
            by lazy {
                ticketFactory.closeIndividualPositionDealer(
                    positionData,
                    rates,
                    positionRates,
                    positionDetails)
            }
    override val editPositionTicket: DealTicket<EditPositionModel, EditPositionStreams>
            by lazy {
                ticketFactory.editIndividualPositionDealer(
                    positionData,
                    rates,
                    positionRates)
            }
    override val rates: Flowable<Rates> = ratesProvider.rates
    /**
     * switchMap cancels the previous rate stream whenever a new market/position pair arrives.
     * LATEST keeps only the newest pair when downstream lags. replay(1).refCount() shares one
     * upstream among subscribers, hands the last value to late subscribers and disconnects when
     * the last one leaves.
     */
    private val positionRates: Flowable<PositionRates.Otc.Individual> = positionData
        .toFlowable(BackpressureStrategy.LATEST)
        .switchMap {
            dealStreamsProvider.streamPositionRates(
                it.first.decimalPlacesFactor,
                it.second.dealId,
                it.second.positionRates)
        }
        .replay(1)
        .refCount()
    /**
     * Must stay declared after positionRates, which it captures. Details are recomputed whenever
     * the position rates, the market rates or the exchange data change, and again for each new
     * market/position pair.
     */
    override val positionDetails: Flowable<PositionDetails.Otc.Detail> =
        positionData
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap {
                positionDetailsCombiner.combineOtcDetail(
                    it.first,
                    it.second,
                    positionRates,
                    rates)
            }
            .replay(1)
            .refCount()

    override fun reset() {
        marketDealer.reset()
        ratesProvider.requestAuditedRates()
    }
}
