/*
 * Builds the RxJava Singles that load the data for the dealing tickets and reports each load to
 * tracking. Every public method first combines repository requests with zipWith and mapping steps,
 * then passes the result through trackMeasurements, and finally wraps it in RefreshOnErrorOnly.
 * Five of them go on to return a DataSource, pairing that refresh with a RefreshableRequestAdapter
 * that narrows the combined result to its market part. The MTF paths share
 * fetchMtfMarketDealerData, which joins market detail, the position for the epic and the orders
 * for the epic. The private Function and function-typed objects at the end carry out each mapping
 * step.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.toOptional
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.markets.MarketsRepository
import com.ig.android.core.dealing.orders.MtfMarketDataWithOrderData
import com.ig.android.core.dealing.orders.OrdersListRepository
import com.ig.android.core.dealing.positions.MarketDataWithPositionData
import com.ig.android.core.dealing.positions.MtfMarketDataWithPositionData
import com.ig.android.core.dealing.positions.PositionsListRepository
import com.ig.android.core.dealing.tracking.DealerType
import com.ig.android.core.dealing.tracking.TrackingFacade
import com.ig.android.core.dealing.tracking.measure
import com.ig.android.core.dealing.trade.orders.MtfMarketDealerData
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationBucket
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationKey
import com.ig.android.core.dealing.trade.positions.aggregation.PositionAggregator
import com.ig.android.core.dealing.utils.RefreshOnErrorOnly
import com.ig.android.core.dealing.utils.RefreshableRequestAdapter
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.zipWith

/**
 * The three repositories are read from repositoryProvider once, at construction. Every Single
 * built later draws on those same instances.
 */
class DealersDataProvider(
    repositoryProvider: RepositoryProvider,
    private val systemTime: SystemTime,
    private val trackingFacade: TrackingFacade
) {
    private val marketsRepository: MarketsRepository = repositoryProvider.marketsRepository
    private val positionsListRepository: PositionsListRepository = repositoryProvider.getPositionsListRepository()
    private val ordersListRepository: OrdersListRepository = repositoryProvider.getOrdersListRepository()

    // Reports the load time of the ticket data, or its failure, to tracking.
    private fun <T> trackMeasurements(
        single: Single<T>,
        epic: String,
        dealerType: DealerType,
        account: Account
    ): Single<T> = single.measure(
        systemTime = systemTime,
        onSuccess = { loadTime, _ ->
            trackingFacade.onTicketDataLoaded(
                dealerType,
                epic,
                loadTime,
                account.accountSubtype
            )
        },
        onError = { errorTime, t ->
            trackingFacade.onTicketDataFailed(
                dealerType,
                epic,
                errorTime,
                t,
                account.accountSubtype
            )
        }
    )

    /**
     * Loads the full MTF position list and keeps only the entry whose market epic matches. If no
     * entry matches, the result is an empty Optional rather than an error.
     */
    private fun fetchPositionData(
        epic: String
    ): Single<Optional<PositionData.Mtf>> = positionsListRepository.fetchMtf()
        .map(EpicPositionFinder(epic))

    /**
     * Each zipWith nests one level, so the combiner receives Pair(Pair(detail, position), orders).
     * Zip waits for all three requests, and a failure in any one of them fails the whole Single.
     */
    private fun fetchMtfMarketDealerData(
        epic: String
    ): Single<MtfMarketDealerData> = marketsRepository.getMtfMarketDetail(epic)
        .zipWith(fetchPositionData(epic))
        .zipWith(fetchMtfOrders(epic))
        .map(MtfDealerDataCombiner)

    /**
     * Keeps every order on this epic, not just the first. The list is empty when the epic has no
     * orders.
     */
    private fun fetchMtfOrders(
        epic: String
    ): Single<List<OrderData.Mtf>> = ordersListRepository.fetchMtfOrders()
        .map(EpicOrdersFilter(epic))


    /**
     * This is the only public method that takes dealerType from its caller; the others fix it
     * themselves.
     */
    fun getPositionAggregateSource(
        positionAggregator: PositionAggregator,
        key: AggregationKey,
        account: Account,
        dealerType: DealerType
    ): DataSource<Pair<MarketData.Detail, AggregationBucket.Detail>, MarketData.Detail> {
        val epic = key.epic
        val marketDetail = marketsRepository.getMarketDetail(epic, account)
        // The OTC position list is turned into one AggregationBucket.Detail by the aggregator for
        // this key.
        val aggregatedBucket = positionsListRepository.fetchOtc().map(PositionsBucketMapper(positionAggregator, key))
        // Zipping before measuring means a single load time covers both the market request and the
        // positions request.
        val refresh = RefreshOnErrorOnly(
            trackMeasurements(
                marketDetail.zipWith(aggregatedBucket),
                epic,
                dealerType,
                account
            )
        )
        // The adapter passes only the MarketData.Detail half of each result onward, through
        // MarketDetailSelector.
        return DataSource(
            refresh,
            RefreshableRequestAdapter(refresh, MarketDetailSelector)
        )
    }

    fun getPositionAwareOrderSource(
        dealId: String,
        positionAggregator: PositionAggregator,
        aggregationKey: AggregationKey,
        account: Account
    ): DataSource<Triple<MarketData.Detail, Optional<OrderData.Otc.Detail>, AggregationBucket.Detail>, MarketData.Detail> {
        val epic = aggregationKey.epic
        // The zip lambda flattens (market, order) plus bucket into one Triple, so the adapter and
        // callers see three flat fields instead of a nested Pair.
        val refresh = RefreshOnErrorOnly(
            trackMeasurements(
                marketsRepository.getMarketWithOrder(dealId, epic, account)
                    .zipWith(
                        positionsListRepository.fetchOtc().map(
                            AggregationBucketMapper(
                                positionAggregator,
                                aggregationKey
                            )
                        )
                    ) { marketWithOrder, bucket ->
                        Triple(marketWithOrder.first, marketWithOrder.second, bucket)
                    },
                epic,
                DealerType.POSITION_AWARE_ORDER_DEALER,
                account
            )
        )
        return DataSource(
            refresh,
            RefreshableRequestAdapter(refresh, TripleMarketDetailSelector)
        )
    }

    fun getMtfOrderDealerSource(
        epic: String,
        dealId: String,
        account: Account
    ): DataSource<Pair<MtfMarketDealerData, Optional<OrderData.Mtf>>, MtfMarketDealerData> {
        // Here the order lookup is the second half of the zip. Its value is wrapped in an
        // Optional, and any error it raises becomes Empty. So a failed order fetch still lets the
        // ticket load with market data, and neither the refresh nor tracking sees that failure.
        // Failures in the market, position or order-list requests still fail the whole Single.
        val refresh = RefreshOnErrorOnly(
            trackMeasurements(
                fetchMtfMarketDealerData(epic).zipWith(
                    marketsRepository.getMtfOrder(dealId)
                        .map(OptionalOrderWrapper)
                        .onErrorReturn(EmptyOnErrorMapper)
                ),
                epic,
                DealerType.ORDER_DEALER,
                account
            )
        )
        return DataSource(
            refresh,
            RefreshableRequestAdapter(refresh, MtfDealerDataSelector)
        )
    }

    /**
     * Unlike the source methods, this returns the refresh alone, with no adapter, because the
     * loaded value is already the MarketData.Detail.
     */
    fun getMarketDetailRefresh(
        epic: String,
        account: Account
    ): RefreshOnErrorOnly<MarketData.Detail> = RefreshOnErrorOnly(
        trackMeasurements(
            marketsRepository.getMarketDetail(epic, account),
            epic,
            DealerType.MARKET_DEALER,
            account
        )
    )

    /**
     * Market and order come from one repository call, getMarketWithOrder, so only that request is
     * measured.
     */
    fun getOtcOrderSource(
        epic: String,
        dealId: String,
        account: Account
    ): DataSource<Pair<MarketData.Detail, Optional<OrderData.Otc.Detail>>, MarketData.Detail> {
        val refresh = RefreshOnErrorOnly(
            trackMeasurements(
                marketsRepository.getMarketWithOrder(dealId, epic, account),
                epic,
                DealerType.ORDER_DEALER,
                account
            )
        )
        return DataSource(
            refresh,
            RefreshableRequestAdapter(refresh, OtcMarketDetailSelector)
        )
    }

    /**
     * Reuses the three-way MTF join without any single-order lookup, and tracks it as a market
     * dealer load.
     */
    fun getMtfMarketRefresh(
        epic: String,
        account: Account
    ): RefreshOnErrorOnly<MtfMarketDealerData> = RefreshOnErrorOnly(
        trackMeasurements(
            fetchMtfMarketDealerData(epic),
            epic,
            DealerType.MARKET_DEALER,
            account
        )
    )

    /**
     * Mirrors getOtcOrderSource but asks the repository for the position with this dealId. The
     * adapter keeps the market detail.
     */
    fun getPositionOtcSource(
        dealId: String,
        epic: String,
        account: Account
    ): DataSource<Pair<MarketData.Detail, Optional<PositionData.Otc.Detail>>, MarketData.Detail> {
        val refresh = RefreshOnErrorOnly(
            trackMeasurements(
                marketsRepository.getMarketWithPosition(dealId, epic, account),
                epic,
                DealerType.POSITION_DEALER,
                account
            )
        )
        return DataSource(
            refresh,
            RefreshableRequestAdapter(refresh, PositionOtcMarketSelector)
        )
    }

    /**
     * If several entries share the epic, only the first in list order is used. The mapping to
     * positionData runs only when a match exists.
     */
    private class EpicPositionFinder(private val epic: String) :
        Function<List<MtfMarketDataWithPositionData>, Optional<PositionData.Mtf>> {
        override fun apply(
            marketDataWithPositionData: List<MtfMarketDataWithPositionData>
        ): Optional<PositionData.Mtf> = marketDataWithPositionData
            .firstOrNull { it.marketData.epic == epic }
            .toOptional()
            .map(MtfPositionSelector)

        object MtfPositionSelector : (MtfMarketDataWithPositionData) -> PositionData.Mtf {
            override fun invoke(mtfMarketDataWithPositionData: MtfMarketDataWithPositionData): PositionData.Mtf =
                mtfMarketDataWithPositionData.positionData
        }
    }

    /**
     * Has the same body as AggregationBucketMapper. Both hand the full list and the key to
     * buildBucketFromPositions.
     */
    private class PositionsBucketMapper(
        private val aggregator: PositionAggregator,
        private val key: AggregationKey
    ) :
        Function<List<MarketDataWithPositionData<PositionData.Otc.List>>, AggregationBucket.Detail> {
        override fun apply(marketDataWithPositionData: List<MarketDataWithPositionData<PositionData.Otc.List>>): AggregationBucket.Detail =
            aggregator.buildBucketFromPositions(key, marketDataWithPositionData)

    }

    private class AggregationBucketMapper(
        private val aggregator: PositionAggregator,
        private val key: AggregationKey
    ) :
        Function<List<MarketDataWithPositionData<PositionData.Otc.List>>, AggregationBucket.Detail> {
        override fun apply(marketDataWithPositionData: List<MarketDataWithPositionData<PositionData.Otc.List>>): AggregationBucket.Detail =
            aggregator.buildBucketFromPositions(key, marketDataWithPositionData)

    }

    /**
     * Filters before mapping, so the relative order of the remaining orders is kept. For example,
     * entries for epics A, B and A yield the two orders of A, in that order.
     */
    private class EpicOrdersFilter(private val epic: String) :
        Function<List<MtfMarketDataWithOrderData>, List<OrderData.Mtf>> {
        override fun apply(orders: List<MtfMarketDataWithOrderData>): List<OrderData.Mtf> =
            orders.filter { it.marketData.epic == epic }.map { it.orderData }
    }

    /**
     * Unpacks the nested zip result. Pair(Pair(detail, Empty), emptyList()) becomes
     * MtfMarketDealerData(detail, Empty, emptyList()).
     */
    private object MtfDealerDataCombiner :
        Function<Pair<Pair<MtfMarketData.Detail, Optional<PositionData.Mtf>>, List<OrderData.Mtf>>, MtfMarketDealerData> {
        override fun apply(marketPositionsOrders: Pair<Pair<MtfMarketData.Detail, Optional<PositionData.Mtf>>, List<OrderData.Mtf>>): MtfMarketDealerData {
            return MtfMarketDealerData(
                marketPositionsOrders.first.first,
                marketPositionsOrders.first.second,
                marketPositionsOrders.second
            )
        }
    }

    private object OptionalOrderWrapper : Function<OrderData.Mtf, Optional<OrderData.Mtf>> {
        override fun apply(orderDetailMtf: OrderData.Mtf): Optional<OrderData.Mtf> = orderDetailMtf.toOptional()
    }

    /**
     * The throwable is dropped, so the cause of a failed order fetch is not kept anywhere.
     */
    private object EmptyOnErrorMapper : Function<Throwable, Optional<OrderData.Mtf>> {
        override fun apply(t: Throwable): Optional<OrderData.Mtf> = Empty
    }

    /**
     * Used by the adapter in getMtfOrderDealerSource to drop the optional order and keep the
     * combined MTF data.
     */
    private object MtfDealerDataSelector :
        (Pair<MtfMarketDealerData, Optional<OrderData.Mtf>>) -> MtfMarketDealerData {
        override fun invoke(mtfMarketDealerDataOptionalPair: Pair<MtfMarketDealerData, Optional<OrderData.Mtf>>): MtfMarketDealerData =
            mtfMarketDealerDataOptionalPair.first
    }

    /**
     * Projection for getPositionAggregateSource. It drops the aggregation bucket.
     */
    private object MarketDetailSelector :
        (Pair<MarketData.Detail, AggregationBucket.Detail>) -> MarketData.Detail {
        override fun invoke(pair: Pair<MarketData.Detail, AggregationBucket.Detail>): MarketData.Detail = pair.first
    }

    /**
     * Projection for getOtcOrderSource. It drops the optional OTC order.
     */
    private object OtcMarketDetailSelector :
        (Pair<MarketData.Detail, Optional<OrderData.Otc.Detail>>) -> MarketData.Detail {
        override fun invoke(pair: Pair<MarketData.Detail, Optional<OrderData.Otc.Detail>>): MarketData.Detail =
            pair.first
    }

    /**
     * Projection for getPositionOtcSource. It drops the optional OTC position.
     */
    private object PositionOtcMarketSelector :
        (Pair<MarketData.Detail, Optional<PositionData.Otc.Detail>>) -> MarketData.Detail {
        override fun invoke(pair: Pair<MarketData.Detail, Optional<PositionData.Otc.Detail>>): MarketData.Detail =
            pair.first
    }

    /**
     * Projection for getPositionAwareOrderSource. It takes the first element of the Triple, the
     * market detail.
     */
    private object TripleMarketDetailSelector :
        (Triple<MarketData.Detail, Optional<OrderData.Otc.Detail>, AggregationBucket.Detail>) -> MarketData.Detail {
        override fun invoke(pair: Triple<MarketData.Detail, Optional<OrderData.Otc.Detail>, AggregationBucket.Detail>): MarketData.Detail =
            pair.first
    }
}
