/*
 * Derives all of a market dealer's streams from one refreshable source of dealer data. The market
 * detail taken from each emission drives the rate and depth streams, while the raw data goes to
 * the two binders that produce the position and the orders. Position rates and orders are combined
 * into one exposure stream, delivered on the main scheduler. The create-order ticket is built from
 * the detail, rates and exposure streams on first read, and refresh re-requests the source data.
 */
package com.ig.android.core.dealing.trade.orders

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.rx.RefCountStreamCache
import com.ig.android.core.commons.toOptional
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.data.MtfMarketData.Detail
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.streaming.StreamRepository
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.MtfCreateOrderStreams
import com.ig.android.core.dealing.trade.ValidationStatus
import com.ig.android.core.dealing.trade.interactors.TicketFactory
import com.ig.android.core.dealing.trade.orders.data.MtfPositionOrderExposure
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel
import com.ig.android.core.dealing.trade.positions.DealStreamsProvider
import com.ig.android.core.dealing.utils.RefreshableRequest
import com.ig.android.core.dealing.utils.extensions.skipDirectionForFirstTick
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler
import com.ig.android.core.instruments.data.MarketDepth
import com.ig.android.core.instruments.data.Rates
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

@Suppress("DEPRECATION")
internal class MtfMarketDealerImpl(
        private val account: Account,
        private val refreshableMarketData: RefreshableRequest<MtfMarketDealerData>,
        private val ticketFactory: TicketFactory,
        private val streamRepository: StreamRepository,
        private val dealStreamsProvider: DealStreamsProvider,
        override val status: Observable<ValidationStatus>,
        mtfOpuBinder: MtfOpuBinder,
        mtfWouBinder: MtfWouBinder
) : MtfMarketDealer {

    /**
     * The detail, rates and depth streams start from this projection; positions and orders take
     * the raw dealer data instead.
     */
    private val marketData: Observable<Detail> = refreshableMarketData.data.map(MarketDataSelector)

    override val marketDetail: Observable<Detail>
        get() = marketData

    /**
     * distinctUntilChanged keeps an equal detail from restarting the rate subscription, LATEST
     * keeps only the newest detail under backpressure, and switchMap drops the previous detail's
     * rate stream when a new one arrives.
     */
    override val rates: Flowable<Rates.Mtf> = marketData
            .distinctUntilChanged()
            .map { streamRepository.streamMtfRates(it, account) }
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap(RatesPassthrough)
            .skipDirectionForFirstTick()

    private val orders: Flowable<List<OrderData.Mtf>> =
            mtfWouBinder.bindOrders(refreshableMarketData.data)


    // Rates of the open position on this market, or Empty while there is none.
    private val positionRates: Flowable<Optional<PositionRates.Mtf>> = mtfOpuBinder
            .bindPositions(refreshableMarketData.data)
            .switchMap {
                // Pair from bindPositions: the market detail and the position, which may be Empty.
                val (mtfMarketData, mtfPositionDataOptional) = it

                val mtfPositionData = mtfPositionDataOptional.orNull()
                // With no position, one Empty is emitted so that combineLatest below still
                // receives a value and exposure can be built without a position.
                if (mtfPositionData == null) Flowable.just(Empty) else {
                    // Live rates for this deal start from the rates held in the position data; the
                    // market's decimal places factor is passed in as the price precision.
                    dealStreamsProvider.streamPositionRates(
                            protocolPriceDecimals = mtfMarketData.decimalPlacesFactor,
                            dealId = mtfPositionData.dealId,
                            initialValue = mtfPositionData.positionRates)
                            .map(OptionalRatesWrapper)
                }
            }
            .replay(1)
            .refCount()

    /**
     * combineLatest emits only after positions and orders have each emitted once, then on every
     * change of either; positionRates is shared and replays its last value to late subscribers.
     */
    override val positionOrderExposure: Flowable<MtfPositionOrderExposure> =
            Flowable
                    .combineLatest(positionRates, orders, BiFunction {
                        positionRates: Optional<PositionRates.Mtf>, orders: List<OrderData.Mtf> ->
                        MtfPositionOrderExposure(
                                positionRates,
                                orders)
                    })
                    .switchToMainScheduler()
                    .compose(RefCountStreamCache(
                            null as MtfPositionOrderExposure?))

    /**
     * Built like rates: equal details are skipped, and switchMap moves to the depth stream of the
     * newest detail.
     */
    override val marketDepth: Flowable<MarketDepth> = marketDetail
            .distinctUntilChanged()
            .map { streamRepository.streamMarketDepth(IgAndroidSchedulers.scheduler, account, it) }
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap(DepthPassthrough)

    /**
     * Held as a Lazy so that createOrderTicket can delegate to it and the factory runs only on the
     * first read.
     */
    private val createOrderTicketLazy = lazy {
        ticketFactory.createMtfOrderDealer(
                marketData = marketDetail,
                rates = rates,
                exposure = positionOrderExposure)
    }

    /**
     * Created lazily on first access.
     */
    override val createOrderTicket: DealTicket<MtfCreateOrderModel, MtfCreateOrderStreams> by createOrderTicketLazy

    /**
     * New data from the refresh flows through every stream above, since each one derives from
     * refreshableMarketData.data.
     */
    override fun refresh(): Disposable = refreshableMarketData.refresh()

    /**
     * Named Function objects take the place of lambdas in the Rx operators above; this one picks
     * the market detail out of the dealer data.
     */
    private object MarketDataSelector : Function<MtfMarketDealerData, Detail> {
        @Throws(Exception::class) override fun apply(
                dealerData: MtfMarketDealerData) = dealerData.mtfMarketData
    }

    /**
     * Identity mapping, so switchMap subscribes to each inner depth stream as it is.
     */
    private object DepthPassthrough : Function<Flowable<MarketDepth>, Flowable<MarketDepth>> {
        @Throws(Exception::class) override fun apply(
                depthStream: Flowable<MarketDepth>) = depthStream
    }

    private object RatesPassthrough : Function<Flowable<Rates.Mtf>, Flowable<Rates.Mtf>> {
        @Throws(Exception::class) override fun apply(
                ratesStream: Flowable<Rates.Mtf>) = ratesStream
    }

    /**
     * Wraps live rates in Optional to match the Empty emitted when there is no position.
     */
    private object OptionalRatesWrapper : Function<PositionRates.Mtf,
                                                   Optional<PositionRates.Mtf>> {
        override fun apply(rates: PositionRates.Mtf) = rates.toOptional()
    }
}
