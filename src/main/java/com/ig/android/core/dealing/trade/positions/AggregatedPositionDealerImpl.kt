/*
 * Exposes price and position-detail streams for one aggregated position and lazily builds its
 * edit, close and quick-close deal tickets, while other MarketDealer calls go to the wrapped
 * marketDealer. Each market-and-bucket update is turned into a rates stream for one slice of the
 * bucket: all positions, buy positions or sell positions. Each rates stream is then combined with
 * the latest positionsData into a details stream. Rates and details streams use
 * replay(1).refCount(), so subscribers share one upstream subscription and late subscribers get
 * the last value.
 */
package com.ig.android.core.dealing.trade.positions

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.ClosePositionStreams
import com.ig.android.core.dealing.trade.DealAvailability
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.EditPositionStreams
import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.interactors.TicketFactory
import com.ig.android.core.dealing.trade.positions.aggregation.AggregatedPositions
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationBucket
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel
import com.ig.android.core.dealing.trade.rates.RatesProvider
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler
import com.ig.android.core.instruments.data.Rates

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

@Suppress("LongParameterList")
internal class AggregatedPositionDealerImpl(
    private val marketDealer: MarketDealer,
    private val positionsData: Observable<Pair<MarketData.Detail, AggregationBucket.Detail>>,
    private val positionsUpdates: Flowable<Pair<MarketData.Detail, AggregationBucket.Detail>>,
    override val dealAvailability: Observable<DealAvailability>,
    ticketFactory: TicketFactory,
    private val positionDetailsCombiner: PositionDetailsCombiner,
    private val ratesProvider: RatesProvider,
    private val dealStreamsProvider: DealStreamsProvider,
) : AggregatedPositionDealer, MarketDealer by marketDealer {

    /**
     * Read once at construction, and the rates getter always returns this same reference.
     */
    private val ratesStream = ratesProvider.rates

    /**
     * The tickets are built on first access, not at construction, so these lambdas can read
     * ratesSourceStream and positionDetails, which are declared further down and are set by the
     * time a ticket getter runs. The edit and close tickets each get their own map over the shared
     * ratesSourceStream.
     */
    private val editPositionTicketLazy: Lazy<DealTicket<EditPositionModel, EditPositionStreams>> = lazy {
        ticketFactory.editAggregatedPositionDealer(
            rates,
            positionsData,
            ratesSourceStream.toAggregatedRates(),
        )
    }

    private val closePositionTicketLazy: Lazy<DealTicket<ClosePositionModel, ClosePositionStreams>> = lazy {
        ticketFactory.closeAggregatedPositionDealer(
            rates,
            positionsData,
            ratesSourceStream.toAggregatedRates(),
            positionDetails,
        )
    }

    /**
     * Quick close gets only the market half of each positionsData pair, plus the separate buy and
     * sell rates streams rather than the combined one.
     */
    private val quickClosePositionTicketLazy: Lazy<DealTicket<QuickClosePositionModel, TicketStreams>> = lazy {
        ticketFactory.closeQuickPositionDealer(
            positionsData.map { it.first },
            rates,
            buyPositionRatesWithSource,
            sellPositionRatesWithSource,
        )
    }

    private val ratesSourceStream = createPositionRatesStream { aggregatedPositions }

    /**
     * Each selector picks one slice of the bucket, and each of these streams runs its own
     * switchMap over positionsUpdates.
     */
    private val buyPositionRatesWithSource = createPositionRatesStream { buyPositions }
    private val sellPositionRatesWithSource = createPositionRatesStream { sellPositions }

    override val positionDetails: Flowable<PositionDetails.Otc.Aggregated> =
        ratesSourceStream.toAggregatedDetails { aggregatedPositions }

    private val buyPositionDetails = buyPositionRatesWithSource.toAggregatedDetails { buyPositions }
    private val sellPositionDetails = sellPositionRatesWithSource.toAggregatedDetails { sellPositions }

    /**
     * Unlike the ticket inputs, the buy and sell rates go through switchToMainScheduler and are
     * cached, so a new subscriber at once receives the last value.
     */
    private val sellPositionRates: Flowable<PositionRates.Otc.Aggregated> =
        sellPositionRatesWithSource.toAggregatedRates().switchToMainScheduler().replay(1).refCount()

    private val buyPositionRates: Flowable<PositionRates.Otc.Aggregated> =
        buyPositionRatesWithSource.toAggregatedRates().switchToMainScheduler().replay(1).refCount()

    /**
     * An Empty source becomes the shared empty value, so consumers still receive a rates object
     * instead of no emission.
     */
    private fun Flowable<PositionRatesWithSource>.toAggregatedRates(): Flowable<PositionRates.Otc.Aggregated> {
        return this.map {
            when (it) {
                is PositionRatesWithSource.Empty -> PositionRates.Otc.Aggregated.empty
                is PositionRatesWithSource.Aggregated -> it.aggregatedRates
            }
        }
    }

    // Combines the latest market and bucket data with the given position rates stream.
    private fun Flowable<PositionRatesWithSource>.toAggregatedDetails(
        selector: AggregationBucket.Detail.() -> AggregatedPositions,
    ): Flowable<PositionDetails.Otc.Aggregated> {
        // LATEST keeps only the newest pending pair when downstream lags. switchMap drops the
        // combination for the previous pair when a new one arrives, so the details follow the
        // current market and display period. The receiver rates stream is passed through
        // unchanged.
        return positionsData.toFlowable(BackpressureStrategy.LATEST).switchMap {
            positionDetailsCombiner.combineAggregated(
                it.first,
                it.second.selector().displayPeriod,
                rates,
                this,
            )
        }.replay(1).refCount()
    }

    private fun createPositionRatesStream(
        selector: AggregationBucket.Detail.() -> AggregatedPositions,
    ): Flowable<PositionRatesWithSource> {
        // A new update cancels the rates subscription for the previous bucket and subscribes again
        // using the new market's decimalPlacesFactor.
        return positionsUpdates.switchMap { (marketDetail, bucketDetail) ->
            dealStreamsProvider.aggregatedPositionRates(
                marketDetail.decimalPlacesFactor,
                bucketDetail.selector(),
            )
        }.replay(1).refCount()
    }

    override val rates: Flowable<Rates>
        get() = ratesStream

    /**
     * Resets the wrapped market dealer first, then asks the same provider that backs rates for
     * audited rates.
     */
    override fun reset() {
        marketDealer.reset()
        ratesProvider.requestAuditedRates()
    }

    override val editPositionTicket: DealTicket<EditPositionModel, EditPositionStreams>
        get() = editPositionTicketLazy.value

    override val closePositionTicket: DealTicket<ClosePositionModel, ClosePositionStreams>
        get() = closePositionTicketLazy.value

    override val quickClosePositionTicket: DealTicket<QuickClosePositionModel, TicketStreams>
        get() = quickClosePositionTicketLazy.value

    /**
     * aggregatedRates and aggregatedDetails return the buy-slice streams, while
     * aggregatedRatesStream and aggregatedDetailsStream below return the sell-slice ones.
     */
    override val aggregatedRates: Flowable<PositionRates.Otc.Aggregated>
        get() = buyPositionRates

    override val aggregatedDetails: Flowable<PositionDetails.Otc.Aggregated>
        get() = buyPositionDetails

    override val aggregatedRatesStream: Flowable<PositionRates.Otc.Aggregated>
        get() = sellPositionRates

    override val aggregatedDetailsStream: Flowable<PositionDetails.Otc.Aggregated>
        get() = sellPositionDetails
}
