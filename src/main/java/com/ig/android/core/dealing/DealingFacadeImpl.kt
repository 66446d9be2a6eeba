/*
 * Builds one shared graph of mappers, API and repository providers, streaming subscriptions and
 * dealing helpers when it is constructed, then hands out per-account list providers and dealers
 * built on that graph. Property initialisers run top to bottom, so each one may only read fields
 * declared above it. Every factory method builds new combiners and aggregators for each call,
 * while the stream repository, heartbeat transformer, streaming status and tracking are reused
 * across all results. Most dealer creation is handed to DealersFactory, and this class only adds
 * the account-specific combiners and aggregators.
 */
package com.ig.android.core.dealing

import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.commons.logger.CoreSdkLogger
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.markets.OtcOrderTypeMapper
import com.ig.android.core.dealing.orders.OrderListItemFactory
import com.ig.android.core.dealing.orders.OrdersListProviderImpl
import com.ig.android.core.dealing.positions.PositionDetailsCalculatorFactory
import com.ig.android.core.dealing.positions.PositionListItemFactory
import com.ig.android.core.dealing.positions.PositionsListProviderImpl
import com.ig.android.core.dealing.streaming.StreamRepository
import com.ig.android.core.dealing.streaming.exchange.ExchangeRateSubscription
import com.ig.android.core.dealing.streaming.heartbeat.HeartbeatSubscription
import com.ig.android.core.dealing.streaming.order.OrderSubscriptionFactory
import com.ig.android.core.dealing.streaming.order.OrdersUpdateSubscriptionFactory
import com.ig.android.core.dealing.streaming.position.subscription.PositionSubscriptionFactory
import com.ig.android.core.dealing.streaming.position.subscription.PositionUpdateSubscriptionFactory
import com.ig.android.core.dealing.streaming.swap.SwapRatesSubscription
import com.ig.android.core.dealing.tracking.DealingTracker
import com.ig.android.core.dealing.tracking.TrackingFacade
import com.ig.android.core.dealing.trade.DealAvailabilityFactory
import com.ig.android.core.dealing.trade.DealerStatusFactory
import com.ig.android.core.dealing.trade.HeartbeatTransformer
import com.ig.android.core.dealing.trade.OrdersListProvider
import com.ig.android.core.dealing.trade.PositionsListProvider
import com.ig.android.core.dealing.trade.ValidationStatus
import com.ig.android.core.dealing.trade.charges.EstimateChargesMapper
import com.ig.android.core.dealing.trade.charges.EstimateChargesResolverFactory
import com.ig.android.core.dealing.trade.confirmation.strategy.ConfirmationStrategyFactory
import com.ig.android.core.dealing.trade.exchange.ForeignCurrencyExchanger
import com.ig.android.core.dealing.trade.exchange.PositionExchangeDataProvider
import com.ig.android.core.dealing.trade.interactors.DealReferenceGenerator
import com.ig.android.core.dealing.trade.margin.MarginImpactingChanges
import com.ig.android.core.dealing.trade.margin.MarginResolverFactory
import com.ig.android.core.dealing.trade.orders.MtfMarketDealer
import com.ig.android.core.dealing.trade.orders.MtfOrderDealer
import com.ig.android.core.dealing.trade.orders.OrderDealer
import com.ig.android.core.dealing.trade.orders.OrderDetailsCombiner
import com.ig.android.core.dealing.trade.orders.PositionAwareOrderDealer
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer
import com.ig.android.core.dealing.trade.positions.DealStreamsProvider
import com.ig.android.core.dealing.trade.positions.MarketDealer
import com.ig.android.core.dealing.trade.positions.PositionAwarePositionDealer
import com.ig.android.core.dealing.trade.positions.PositionDealer
import com.ig.android.core.dealing.trade.positions.PositionDetailsCombiner
import com.ig.android.core.dealing.trade.positions.ValidationStatusFactory
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationBucketOpuBinder
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationKey
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationStrategy
import com.ig.android.core.dealing.trade.positions.aggregation.PositionAggregator
import com.ig.android.core.dealing.trade.positions.aggregation.toAggregator
import com.ig.android.core.dealing.trade.positions.positionvalue.PositionValueCalculatorFactory
import com.ig.android.core.dealing.trade.positions.profitloss.ProfitLossCalculatorFactory
import com.ig.android.core.dealing.utils.LoggerHolder
import com.ig.android.core.dealing.utils.provider.ApiProvider
import com.ig.android.core.dealing.utils.provider.MappersProvider
import com.ig.android.core.instruments.InstrumentsFacade
import com.ig.android.core.lightstreamer.rx.RxStreamerClient

import io.reactivex.Observable

class DealingFacadeImpl(
    serviceFactory: ServiceFactory,
    rxStreamerClient: RxStreamerClient,
    objectMapper: ObjectMapper,
    coreSdkLogger: CoreSdkLogger,
    dealingTracker: DealingTracker,
    systemTime: SystemTime,
    instrumentsFacade: InstrumentsFacade
) : DealingFacade {

    /**
     * Set before any other initialiser runs, so constructors that log find the logger in place.
     */
    init {
        // The holder is reached through its type rather than an instance, so constructing another
        // facade replaces the logger for every reader of this holder.
        LoggerHolder.coreSdkLogger = coreSdkLogger
    }

    /**
     * The stop and limit mappers from this provider are passed to both the position and the order
     * subscription factories below, so both decode stop and limit fields the same way.
     */
    private val mappersProvider: MappersProvider = MappersProvider(objectMapper)
    private val apiProvider: ApiProvider = ApiProvider(serviceFactory)
    /**
     * Needs apiProvider and mappersProvider to be initialised already, which is why those two are
     * declared first.
     */
    private val repositoryProvider: RepositoryProvider = RepositoryProvider(apiProvider, mappersProvider)
    private val positionSubscriptionFactory: PositionSubscriptionFactory = PositionSubscriptionFactory(
        rxStreamerClient,
        mappersProvider.stopMapper,
        mappersProvider.limitMapper
    )
    /**
     * Takes the same mappers as the position factory plus OtcOrderTypeMapper, which only order
     * subscriptions receive.
     */
    private val orderSubscriptionFactory: OrderSubscriptionFactory = OrderSubscriptionFactory(
        rxStreamerClient,
        mappersProvider.stopMapper,
        mappersProvider.limitMapper,
        OtcOrderTypeMapper
    )
    /**
     * Gathers every streaming subscription in one object; this single instance is passed to the
     * list providers, item factories, exchange data providers and DealersFactory, so all of them
     * share these streams.
     */
    private val streamRepository: StreamRepository = StreamRepository(
        heartbeatSubscription = HeartbeatSubscription(rxStreamerClient),
        exchangeRateSubscription = ExchangeRateSubscription(rxStreamerClient),
        swapRatesSubscription = SwapRatesSubscription(rxStreamerClient),
        instrumentsFacade = instrumentsFacade,
        positionSubscriptionFactory = positionSubscriptionFactory,
        orderSubscriptionFactory = orderSubscriptionFactory,
        positionsUpdateSubscriptionFactory = PositionUpdateSubscriptionFactory(
            rxStreamerClient,
            mappersProvider.positionUpdateMapper,
            objectMapper
        ),
        ordersUpdateSubscription = OrdersUpdateSubscriptionFactory(rxStreamerClient, objectMapper, mappersProvider)
    )

    /**
     * Margin resolvers read from the margin repository and are given MarginImpactingChanges.
     */
    private val marginResolverFactory: MarginResolverFactory = MarginResolverFactory(
        repositoryProvider.marginRepository,
        MarginImpactingChanges
    )
    /**
     * One transformer over the heartbeat stream; it goes to both DealersFactory and
     * DealerStatusFactory, so both apply the same heartbeat.
     */
    private val heartbeatTransformer: HeartbeatTransformer<ValidationStatus> =
        HeartbeatTransformer(streamRepository.heartbeat)
    /**
     * Read once from the streamer client and passed both to ValidationStatusFactory and to
     * DealersFactory.
     */
    private val streamingStatus: Observable<Boolean> = rxStreamerClient.status()
    /**
     * Shared by DealersFactory and by every PositionDetailsCalculatorFactory built in
     * createPositionDetailsCombiner.
     */
    private val profitLossCalculatorFactory: ProfitLossCalculatorFactory = ProfitLossCalculatorFactory()
    private val trackingFacade: TrackingFacade = TrackingFacade(dealingTracker)
    private val confirmationStrategyFactory: ConfirmationStrategyFactory = ConfirmationStrategyFactory(
        apiProvider,
        rxStreamerClient,
        objectMapper
    )
    /**
     * Declared last because it reads nearly every field above.
     * createEstimateChargesResolverFactory() runs during this initialiser and reads apiProvider,
     * which is set by then. DealersDataProvider and DealerStatusFactory are built here, and this
     * dealers factory is the only thing that holds them.
     */
    private val dealersFactory: DealersFactory = DealersFactory(
        streamRepository = streamRepository,
        heartbeatTransformer = heartbeatTransformer,
        dealReferenceGenerator = DealReferenceGenerator(),
        marginResolverFactory = marginResolverFactory,
        repositoryProvider = repositoryProvider,
        confirmationStrategyFactory = confirmationStrategyFactory,
        profitLossCalculatorFactory = profitLossCalculatorFactory,
        mappersProvider = mappersProvider,
        systemTime = systemTime,
        dealersDataProvider = DealersDataProvider(repositoryProvider, systemTime, trackingFacade),
        trackingFacade = trackingFacade,
        estimateChargesResolverFactory = createEstimateChargesResolverFactory(),
        dealerStatusFactory = DealerStatusFactory(ValidationStatusFactory(streamingStatus), heartbeatTransformer),
        dealAvailabilityFactory = DealAvailabilityFactory(),
        streamingStatus = streamingStatus
    )


    private fun createEstimateChargesResolverFactory(): EstimateChargesResolverFactory =
        EstimateChargesResolverFactory(
            apiProvider.estimateChargesApi,
            EstimateChargesMapper()
        )

    /**
     * Returns a new combiner on each call, so no two dealers or list providers share one.
     */
    private fun createOrderDetailsCombiner(): OrderDetailsCombiner = OrderDetailsCombiner()

    /**
     * Ties the shared stream repository to a single account for one positions list.
     */
    private fun createDealStreamsProvider(account: Account): DealStreamsProvider = DealStreamsProvider(
        streamRepository,
        account
    )

    /**
     * Builds a new combiner for each call. Only the profit-and-loss factory is shared between
     * calls; the position value calculator factory and the exchange data provider are new each
     * time, and the exchange data provider reads the shared streams for this account.
     */
    private fun createPositionDetailsCombiner(account: Account): PositionDetailsCombiner = PositionDetailsCombiner(
        account,
        PositionDetailsCalculatorFactory(
            profitLossCalculatorFactory,
            PositionValueCalculatorFactory(),
            ForeignCurrencyExchanger
        ),
        PositionExchangeDataProvider(streamRepository, account)
    )

    /**
     * Joins the orders list repository with the shared streams. The account goes both to the item
     * factory and to the provider itself.
     */
    override fun createOrdersListProvider(account: Account): OrdersListProvider = OrdersListProviderImpl(
        repositoryProvider.getOrdersListRepository(),
        streamRepository,
        OrderListItemFactory(
            streamRepository,
            createOrderDetailsCombiner(),
            account
        ),
        account
    )

    /**
     * A new PositionAggregator is built from the strategy on each call, so separate lists never
     * share aggregation state.
     */
    override fun createPositionsListProvider(account: Account, aggregationStrategy: AggregationStrategy): PositionsListProvider =
        PositionsListProviderImpl(
            repositoryProvider.getPositionsListRepository(),
            streamRepository,
            account,
            PositionListItemFactory(
                streamRepository,
                createPositionDetailsCombiner(account),
                createDealStreamsProvider(account),
                account
            ),
            PositionAggregator(aggregationStrategy.toAggregator())
        )

    /**
     * Passes epic and dealId by name, so their order here does not have to match the parameter
     * order of DealersFactory.
     */
    override fun createOrderDealer(dealId: String, epic: String, account: Account): OrderDealer =
        dealersFactory.createOrderDealer(
            epic = epic,
            dealId = dealId,
            account = account,
            orderDetailsCombinerFactory = createOrderDetailsCombiner()
        )

    override fun createPositionAwareOrderDealer(
        dealId: String,
        aggregationKey: AggregationKey,
        aggregationStrategy: AggregationStrategy,
        account: Account
    ): PositionAwareOrderDealer {
        // The same aggregator goes to the dealer and to its AggregationBucketOpuBinder, so both
        // work on one aggregation state. Building two separate aggregators would let the two drift
        // apart.
        val aggregator = PositionAggregator(aggregationStrategy.toAggregator())

        return dealersFactory.createPositionAwareOrderDealer(
            dealId = dealId,
            positionAggregator = aggregator,
            aggregationBucketOpuBinder = AggregationBucketOpuBinder(aggregator),
            aggregationKey = aggregationKey,
            account = account,
            positionCombinerFactory = createPositionDetailsCombiner(account),
            orderDetailsCombinerFactory = createOrderDetailsCombiner()
        )
    }

    override fun createAggregatedPositionDealer(
        aggregationKey: AggregationKey,
        aggregationStrategy: AggregationStrategy,
        account: Account
    ): AggregatedPositionDealer {
        // Shared by the dealer and its bucket binder, the same way as in
        // createPositionAwareOrderDealer.
        val aggregator = PositionAggregator(aggregationStrategy.toAggregator())

        return dealersFactory.createAggregatedPositionDealer(
            positionAggregator = aggregator,
            aggregationBucketOpuBinder = AggregationBucketOpuBinder(aggregator),
            aggregationKey = aggregationKey,
            account = account,
            positionCombinerFactory = createPositionDetailsCombiner(account)
        )
    }

    override fun createMarketDealer(epic: String, account: Account): MarketDealer =
        dealersFactory.createMarketDealer(epic, account)

    /**
     * Unlike createMarketDealer, this passes epic and account by name.
     */
    override fun createMtfMarketDealer(epic: String, account: Account): MtfMarketDealer =
        dealersFactory.createMtfMarketDealer(epic = epic, account = account)

    /**
     * Takes the same inputs as createAggregatedPositionDealer and returns the same type, but
     * delegates to createPositionAwareAggregatedDealer instead.
     */
    override fun createKeyedAggregatedPositionDealer(
        aggregationKey: AggregationKey,
        aggregationStrategy: AggregationStrategy,
        account: Account
    ): AggregatedPositionDealer {
        // A single aggregator instance is shared by the dealer and its bucket binder.
        val aggregator = PositionAggregator(aggregationStrategy.toAggregator())

        return dealersFactory.createPositionAwareAggregatedDealer(
            positionAggregator = aggregator,
            aggregationBucketOpuBinder = AggregationBucketOpuBinder(aggregator),
            aggregationKey = aggregationKey,
            account = account,
            positionCombinerFactory = createPositionDetailsCombiner(account)
        )
    }

    /**
     * Each position dealer gets its own combiner for this account.
     */
    override fun createPositionDealer(dealId: String, epic: String, account: Account): PositionDealer =
        dealersFactory.createPositionDealer(
            epic = epic,
            dealId = dealId,
            account = account,
            positionCombinerFactory = createPositionDetailsCombiner(account)
        )

    /**
     * Built the same way as createPositionDealer, but through the position-aware factory method.
     */
    override fun createPositionAwarePositionDealer(dealId: String, epic: String, account: Account): PositionAwarePositionDealer =
        dealersFactory.createPositionAwarePositionDealer(
            epic = epic,
            dealId = dealId,
            account = account,
            positionCombinerFactory = createPositionDetailsCombiner(account)
        )

    /**
     * Each MTF order dealer gets a new order details combiner.
     */
    override fun createMtfOrderDealer(dealId: String, epic: String, account: Account): MtfOrderDealer =
        dealersFactory.createMtfOrderDealer(
            epic = epic,
            dealId = dealId,
            account = account,
            orderDetailsCombinerFactory = createOrderDetailsCombiner()
        )
}
