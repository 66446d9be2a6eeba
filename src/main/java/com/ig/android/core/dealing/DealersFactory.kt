/*
 * Assembles dealer objects for a market, an order or a position from the shared repositories,
 * calculators and streams passed to the constructor. Each public create method first checks the
 * account's subtype, asks dealersDataProvider for a refreshable data source, then builds a new
 * error-handling decorator, ticket factory and rates factory and combines them into a market
 * dealer that any order or position dealer wraps. The same decorator is passed to the status
 * factory and also wraps the returned dealers, so status streams and dealer output share one
 * handler per call. Nothing is cached between calls, so every dealer gets its own ticket factory
 * and knockout state.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.Value
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.account.AccountSubtype.FOREX
import com.ig.android.core.dealing.account.AccountSubtype.MTF
import com.ig.android.core.dealing.account.AccountSubtype.OPTIONS
import com.ig.android.core.dealing.account.AccountSubtype.SHAREDEALING
import com.ig.android.core.dealing.account.cannotBe
import com.ig.android.core.dealing.account.mustBe
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.streaming.StreamRepository
import com.ig.android.core.dealing.tracking.DealerType.AGGREGATED_POSITION_DEALER
import com.ig.android.core.dealing.tracking.DealerType.POSITION_AWARE_MARKET_DEALER
import com.ig.android.core.dealing.tracking.DealerType.POSITION_AWARE_POSITION_DEALER
import com.ig.android.core.dealing.tracking.TrackingFacade
import com.ig.android.core.dealing.trade.DealAvailability
import com.ig.android.core.dealing.trade.DealAvailabilityFactory
import com.ig.android.core.dealing.trade.DealerStatusFactory
import com.ig.android.core.dealing.trade.DealerStreamsErrorHandlerDecorator
import com.ig.android.core.dealing.trade.HeartbeatTransformer
import com.ig.android.core.dealing.trade.StreamsFactoryProvider
import com.ig.android.core.dealing.trade.TicketStreamsFactory
import com.ig.android.core.dealing.trade.ValidationStatus
import com.ig.android.core.dealing.trade.charges.EstimateChargesResolverFactory
import com.ig.android.core.dealing.trade.confirmation.strategy.ConfirmationStrategyFactory
import com.ig.android.core.dealing.trade.dealsize.MtfDealSizeBoundaryCalculator
import com.ig.android.core.dealing.trade.dealsize.OtcSizeBoundaryCalculator
import com.ig.android.core.dealing.trade.dealsize.OtcSizeBoundaryCombiner
import com.ig.android.core.dealing.trade.estimate.EstimateCostProviderFactory
import com.ig.android.core.dealing.trade.exchange.ForeignCurrencyExchanger
import com.ig.android.core.dealing.trade.interactors.DealReferenceGenerator
import com.ig.android.core.dealing.trade.interactors.InteractorUtilities
import com.ig.android.core.dealing.trade.interactors.MtfRequestCreatorFactory
import com.ig.android.core.dealing.trade.interactors.OrderTypeMapper
import com.ig.android.core.dealing.trade.interactors.OtcRequestCreatorFactory
import com.ig.android.core.dealing.trade.interactors.RequestCreatorFactory
import com.ig.android.core.dealing.trade.interactors.RequestExecutorFactory
import com.ig.android.core.dealing.trade.interactors.TicketFactory
import com.ig.android.core.dealing.trade.interactors.TicketTypeMapper
import com.ig.android.core.dealing.trade.knockouts.DistanceAwayCombiner
import com.ig.android.core.dealing.trade.rates.MarketDataWithKnockout
import com.ig.android.core.instruments.data.KnockoutLevelSource
import com.ig.android.core.dealing.trade.margin.MarginResolverFactory
import com.ig.android.core.dealing.trade.notional.NotionalValueCalculator
import com.ig.android.core.dealing.trade.notional.NotionalValueCombiner
import com.ig.android.core.dealing.trade.orders.MtfMarketDealer
import com.ig.android.core.dealing.trade.orders.MtfMarketDealerData
import com.ig.android.core.dealing.trade.orders.MtfMarketDealerImpl
import com.ig.android.core.dealing.trade.orders.MtfOpuBinder
import com.ig.android.core.dealing.trade.orders.MtfOrderDealer
import com.ig.android.core.dealing.trade.orders.MtfOrderDealerImpl
import com.ig.android.core.dealing.trade.orders.MtfWouBinder
import com.ig.android.core.dealing.trade.orders.OrderDealer
import com.ig.android.core.dealing.trade.orders.OrderDealerImpl
import com.ig.android.core.dealing.trade.orders.OrderDetailsCombiner
import com.ig.android.core.dealing.trade.orders.PositionAwareOrderDealer
import com.ig.android.core.dealing.trade.orders.ordertype.OrderTypeCalculator
import com.ig.android.core.dealing.trade.orders.ordertype.OrderTypeCombiner
import com.ig.android.core.dealing.trade.orders.profitloss.MtfSellProfitLossCalculator
import com.ig.android.core.dealing.trade.orders.profitloss.MtfSellProfitLossCombiner
import com.ig.android.core.dealing.trade.perpip.ValuePerPipCalculator
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer
import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealerImpl
import com.ig.android.core.dealing.trade.positions.DealStreamsProvider
import com.ig.android.core.dealing.trade.positions.MarketDealer
import com.ig.android.core.dealing.trade.positions.MarketDealerImpl
import com.ig.android.core.dealing.trade.positions.PositionAwarePositionDealer
import com.ig.android.core.dealing.trade.positions.PositionDealer
import com.ig.android.core.dealing.trade.positions.PositionDealerImpl
import com.ig.android.core.dealing.trade.positions.PositionDetailsCombiner
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationBucketOpuBinder
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationKey
import com.ig.android.core.dealing.trade.positions.aggregation.PositionAggregator
import com.ig.android.core.dealing.trade.positions.bidofferlimit.BidOfferLimitCalculator
import com.ig.android.core.dealing.trade.positions.bidofferlimit.BidOfferLimitCombiner
import com.ig.android.core.dealing.trade.positions.commission.CommissionCalculator
import com.ig.android.core.dealing.trade.positions.commission.CommissionCombiner
import com.ig.android.core.dealing.trade.positions.positionvalue.PositionValueCalculatorFactory
import com.ig.android.core.dealing.trade.positions.profitloss.ProfitLossCalculatorFactory
import com.ig.android.core.dealing.trade.rates.RatesFactory
import com.ig.android.core.dealing.trade.swap.SwapRatesProvider
import com.ig.android.core.dealing.trade.validation.ModelValidatorFactory
import com.ig.android.core.dealing.trade.validation.TicketValidatorFactory
import com.ig.android.core.dealing.utils.BinderTransformer
import com.ig.android.core.dealing.utils.RefreshableRequest
import com.ig.android.core.dealing.utils.provider.MappersProvider

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.math.BigDecimal

/**
 * This is The Main Factory Class, which is responsible for creating all the Dealers.
 */
class DealersFactory internal constructor(
    private val streamRepository: StreamRepository,
    private val heartbeatTransformer: HeartbeatTransformer<ValidationStatus>,
    private val dealReferenceGenerator: DealReferenceGenerator,
    private val marginResolverFactory: MarginResolverFactory,
    private val repositoryProvider: RepositoryProvider,
    private val confirmationStrategyFactory: ConfirmationStrategyFactory,
    private val profitLossCalculatorFactory: ProfitLossCalculatorFactory,
    private val mappersProvider: MappersProvider,
    private val systemTime: SystemTime,
    private val dealersDataProvider: DealersDataProvider,
    private val trackingFacade: TrackingFacade,
    private val estimateChargesResolverFactory: EstimateChargesResolverFactory,
    private val dealerStatusFactory: DealerStatusFactory,
    private val dealAvailabilityFactory: DealAvailabilityFactory,
    private val streamingStatus: Observable<Boolean>
) {

    /**
     * Builds an OTC market dealer for one epic: the market detail refresh feeds the status stream,
     * the rates factory and the dealer itself, and the result is wrapped by the same decorator
     * that the status stream was built with.
     */
    fun createMarketDealer(
        epic: String,
        account: Account
    ): MarketDealer {

        // The subtype check runs before any data source or stream is requested, so an MTF or share
        // dealing account gets no OTC streams from this method.
        account.cannotBe(MTF, SHAREDEALING)

        // The refresh here serves both as the status source and as the tracking request of the
        // market dealer, unlike the order and position methods, which split a source into
        // refreshOnErrorOnly and requestAdapter.
        val refresh = dealersDataProvider.getMarketDetailRefresh(epic, account)
        // A new decorator per dealer: it is given to the status factory and later wraps the
        // dealer, so two dealers never share error handling.
        val errorHandler = DealerStreamsErrorHandlerDecorator()
        val ticketFactory = createTicketFactory(account)
        // The rates factory receives only the first market detail emitted by refresh.data, because
        // createRatesFactory calls firstOrError on it.
        val ratesFactory = createRatesFactory(account, refresh.data)
        @Suppress("DEPRECATION")
        val marketDetailDealer = buildMarketDealer(
            account,
            refresh,
            dealerStatusFactory.statuses(refresh, errorHandler),
            ticketFactory,
            ratesFactory
        )
        // Only the outer market dealer is decorated here; buildMarketDealer returns the
        // undecorated MarketDealerImpl.
        return errorHandler.decorateMarketDealer(marketDetailDealer)
    }

    /**
     * Builds an OTC order dealer for one working order: the source emits pairs of market detail
     * and optional order, which feed the deal availability, the wrapped market dealer and the
     * order dealer, and the order dealer is decorated last.
     */
    fun createOrderDealer(
        epic: String,
        dealId: String,
        account: Account,
        orderDetailsCombinerFactory: OrderDetailsCombiner
    ): OrderDealer {

        // Options accounts are excluded here as well as MTF and share dealing, which
        // createMarketDealer does not exclude.
        account.cannotBe(MTF, OPTIONS, SHAREDEALING)

        // The source emits pairs whose first element is the market detail and whose second is an
        // Optional of the order, as the later maps and the Value checks show.
        val dataSource = dealersDataProvider.getOtcOrderSource(epic, dealId, account)

        @Suppress("DEPRECATION")
        val refresh = dataSource.refreshOnErrorOnly
        @Suppress("DEPRECATION")
        val trackingRequest = dataSource.requestAdapter
        val errorHandler = DealerStreamsErrorHandlerDecorator()
        val ticketFactory = createTicketFactory(account)
        // Availability for this dealId is derived from the optional order of each refresh emission
        // together with the live OTC order update stream of the account.
        val dealAvailability = dealAvailabilityFactory.dealAvailability(
            dealId,
            refresh.data.map { it.second },
            streamRepository.streamOtcOrderUpdates(account)
        )
        // The market dealer's statuses are bound to the availability stream, so the same
        // availability drives both the status stream and the order dealer built below.
        @Suppress("DEPRECATION")
        val marketDetailDealer = errorHandler.decorateMarketDealer(
            buildMarketDealer(
                account,
                trackingRequest,
                dealerStatusFactory.statusesBoundToObservable(
                    refresh,
                    errorHandler,
                    dealAvailability
                ),
                ticketFactory,
                createRatesFactory(
                    account,
                    refresh.data.map { it.first }
                )
            )
        )
        // The order dealer reuses the ticket factory and availability of the market dealer, so
        // tickets from both come from one TicketFactory.
        val orderDealer = OrderDealerImpl(
            marketDetailDealer,
            ticketFactory,
            orderDetailsCombinerFactory,
            createDealStreamsProvider(account),
            refresh.data.filter { it.second is Value }.map { it.first to (it.second as Value).value },
            dealAvailability
        )
        // The order dealer is decorated after its inner market dealer, so both layers go through
        // the same decorator instance.
        return errorHandler.decorateOrderDealer(orderDealer)
    }

    /**
     * MTF counterpart of createOrderDealer: builds an MTF market dealer from the MTF order source,
     * binds its statuses to the order's availability and wraps it in an MtfOrderDealerImpl.
     */
    fun createMtfOrderDealer(
        epic: String,
        dealId: String,
        account: Account,
        orderDetailsCombinerFactory: OrderDetailsCombiner
    ): MtfOrderDealer {

        // Unlike the OTC methods, this one accepts only MTF accounts.
        account.mustBe(MTF)

        val dataSource = dealersDataProvider.getMtfOrderDealerSource(epic, dealId, account)
        @Suppress("DEPRECATION")
        val refresh = dataSource.refreshOnErrorOnly
        @Suppress("DEPRECATION")
        val trackingRequest = dataSource.requestAdapter
        val errorHandler = DealerStreamsErrorHandlerDecorator()
        val ticketFactory = createTicketFactory(account)
        // MTF order updates, not OTC ones, feed the availability of this deal.
        val orderStreams = streamRepository.streamMtfOrderUpdates(account)
        val orders = refresh.data.map { it.second }
        val dealAvailability = dealAvailabilityFactory.dealAvailability(dealId, orders, orderStreams)
        // One DealStreamsProvider is created here and handed to both the MTF market dealer and the
        // order dealer, unlike the OTC order path, where each call to createDealStreamsProvider
        // makes a new one.
        val dealStreamsProvider = createDealStreamsProvider(account)
        @Suppress("DEPRECATION")
        val marketDetailDealer = errorHandler.decorateMtfMarketDealer(
            buildMtfMarketDealer(
                account,
                trackingRequest,
                dealerStatusFactory.statusesBoundToObservable(
                    refresh,
                    errorHandler,
                    dealAvailability
                ),
                ticketFactory,
                dealStreamsProvider
            )
        )
        val orderDealer = MtfOrderDealerImpl(
            marketDetailDealer,
            ticketFactory,
            refresh.data.filter { it.second is Value }.map { it.first to (it.second as Value).value },
            orderDetailsCombinerFactory,
            dealStreamsProvider,
            dealAvailability
        )
        return errorHandler.decorateMtfOrderDealer(orderDealer)
    }

    /**
     * Builds an MTF market dealer whose status stream comes straight from the market refresh,
     * without any availability binding.
     */
    fun createMtfMarketDealer(
        epic: String,
        account: Account
    ): MtfMarketDealer {

        account.mustBe(MTF)

        val refresh = dealersDataProvider.getMtfMarketRefresh(epic, account)
        // The refresh object is used as the tracking request too, so refreshing it updates both
        // the status stream and the dealer data.
        @Suppress("DEPRECATION")
        val trackingRequest = refresh
        val errorHandler = DealerStreamsErrorHandlerDecorator()
        @Suppress("DEPRECATION")
        val marketDetailDealer = buildMtfMarketDealer(
            account,
            trackingRequest,
            dealerStatusFactory.statuses(refresh, errorHandler),
            createTicketFactory(account),
            createDealStreamsProvider(account)

        )
        return errorHandler.decorateMtfMarketDealer(marketDetailDealer)
    }

    /**
     * Builds a pair of dealers for an order whose market also has an aggregated position bucket:
     * an order dealer and an aggregated position dealer that share one market dealer, ticket
     * factory, availability and rates factory.
     */
    fun createPositionAwareOrderDealer(
        dealId: String,
        positionAggregator: PositionAggregator,
        aggregationBucketOpuBinder: AggregationBucketOpuBinder,
        aggregationKey: AggregationKey,
        account: Account,
        positionCombinerFactory: PositionDetailsCombiner,
        orderDetailsCombinerFactory: OrderDetailsCombiner
    ): PositionAwareOrderDealer {

        account.cannotBe(MTF, SHAREDEALING)

        // The source emits triples: market detail, optional order and the aggregation bucket bound
        // to position updates below.
        val dataSource = dealersDataProvider.getPositionAwareOrderSource(dealId, positionAggregator, aggregationKey, account)
        @Suppress("DEPRECATION")
        val refresh = dataSource.refreshOnErrorOnly
        @Suppress("DEPRECATION")
        val trackingRequest = dataSource.requestAdapter
        // Position updates are streamed by account id, whereas order updates below are streamed by
        // the account object.
        val bucketOpuUpdates = streamRepository.streamOtcPositionUpdates(account.accountId)
        @Suppress("DEPRECATION")
        val marketWithBucketPairs = refresh.data.map { it.first to it.third }
        // The binder combines each market and bucket pair with live OTC position updates; the
        // result feeds the status binders and the aggregated position dealer.
        val positions = aggregationBucketOpuBinder.bindPositions(marketWithBucketPairs, bucketOpuUpdates)
        val errorHandler = DealerStreamsErrorHandlerDecorator()
        val ticketFactory = createTicketFactory(account)
        val otcOptional = streamRepository.streamOtcOrderUpdates(account)
        @Suppress("DEPRECATION")
        val orders = refresh.data.map { it.second }
        val dealAvailability = dealAvailabilityFactory.dealAvailability(
            dealId,
            orders,
            otcOptional
        )
        // This rates factory is used by the market dealer and again for the positions dealer's
        // rates provider, so both read the same first market detail.
        val ratesFactory = createRatesFactory(account, refresh.data.map { it.first })
        @Suppress("DEPRECATION")
        val marketDetailDealer = errorHandler.decorateMarketDealer(
            buildMarketDealer(
                account,
                trackingRequest,
                dealerStatusFactory.statusesBoundToBinders(
                    refresh,
                    errorHandler,
                    listOf(
                        BinderTransformer.ofFlowable(positions),
                        BinderTransformer.ofObservable(dealAvailability)
                    )
                ),
                ticketFactory,
                ratesFactory
            )
        )
        val dealStreamsProvider = createDealStreamsProvider(account)
        val orderDealer = OrderDealerImpl(
            marketDetailDealer,
            ticketFactory,
            orderDetailsCombinerFactory,
            dealStreamsProvider,
            refresh.data.filter { it.second is Value }.map { it.first to (it.second as Value).value },
            dealAvailability
        )
        @Suppress("DEPRECATION")
        val knockouts = refresh.data.map { MarketDataWithKnockout(it.first, KnockoutLevelSource.Value(Empty)) }
        // Same market and bucket pairing as marketWithBucketPairs, recomputed as a separate stream
        // for the positions dealer.
        val bucketDetails = refresh.data.map { it.first to it.third }
        @Suppress("DEPRECATION")
        val positionsDealer = AggregatedPositionDealerImpl(
            marketDetailDealer,
            bucketDetails,
            positions,
            dealAvailability,
            ticketFactory,
            positionCombinerFactory,
            ratesFactory.createRatesProvider(knockouts),
            dealStreamsProvider
        )
        // Both dealers are decorated by the same handler, and both wrap the already decorated
        // market dealer.
        return PositionAwareOrderDealer(
            errorHandler.decorateOrderDealer(orderDealer),
            errorHandler.decorateAggregatedPositionDealer(positionsDealer)
        )
    }

    /**
     * Builds an aggregated position dealer whose market dealer is assembled inline rather than
     * through buildMarketDealer, so its knockout subject also drives the rates provider through
     * DistinctKnockoutMapper.
     */
    fun createPositionAwareAggregatedDealer(
        positionAggregator: PositionAggregator,
        aggregationBucketOpuBinder: AggregationBucketOpuBinder,
        aggregationKey: AggregationKey,
        account: Account,
        positionCombinerFactory: PositionDetailsCombiner
    ): AggregatedPositionDealer {

        account.cannotBe(MTF, SHAREDEALING)

        // The aggregate source is tagged POSITION_AWARE_MARKET_DEALER, whereas
        // createAggregatedPositionDealer tags the same kind of source AGGREGATED_POSITION_DEALER.
        val dataSource =
            dealersDataProvider.getPositionAggregateSource(
                positionAggregator,
                aggregationKey,
                account,
                POSITION_AWARE_MARKET_DEALER
            )
        @Suppress("DEPRECATION")
        val refresh = dataSource.refreshOnErrorOnly
        @Suppress("DEPRECATION")
        val trackingRequest = dataSource.requestAdapter
        val streamOtcPositionUpdates = streamRepository.streamOtcPositionUpdates(account.accountId)
        @Suppress("DEPRECATION")
        val bucketOpuUpdates = aggregationBucketOpuBinder.bindPositions(refresh.data, streamOtcPositionUpdates)
        val errorHandler = DealerStreamsErrorHandlerDecorator()
        val ticketFactory = createTicketFactory(account)
        // Knockout level input, shared by the knockout stream and the dealer's input relay
        val knockouts = BehaviorSubject.createDefault<Optional<BigDecimal>>(Empty)
        @Suppress("DEPRECATION")
        val marketData = refresh.data.map { it.first }
        // The rates provider reads the tracking request's market details mapped through
        // DistinctKnockoutMapper over the shared knockout subject, and the same provider goes to
        // both the market dealer and the aggregated dealer.
        val ratesProvider = createRatesFactory(account, marketData).createRatesProvider(
            trackingRequest.data.map(DistinctKnockoutMapper(knockouts))
        )
        @Suppress("DEPRECATION")
        val marketDetailDealer = MarketDealerImpl(
            trackingRequest,
            ticketFactory,
            dealerStatusFactory.statusesBoundToFlowable(refresh, errorHandler, bucketOpuUpdates),
            KnockoutInputRelay(knockouts),
            ratesProvider,
            SwapRatesProvider(
                account,
                trackingRequest.data,
                streamRepository
            )
        )
        // Each emission becomes a pair of market detail and bucket for the aggregated dealer.
        val pairMarketDataAndPositions = refresh.data.map { it.first to it.second }
        // Availability is a fixed stream that emits OK once and completes, so this dealer never
        // takes its availability from position updates.
        val dealAvailability = Observable.just(DealAvailability.OK)
        val dealStreamsProvider = createDealStreamsProvider(account)
        return errorHandler.decorateAggregatedPositionDealer(
            AggregatedPositionDealerImpl(
                marketDetailDealer,
                pairMarketDataAndPositions,
                bucketOpuUpdates,
                dealAvailability,
                ticketFactory,
                positionCombinerFactory,
                ratesProvider,
                dealStreamsProvider
            )
        )
    }

    /**
     * Builds a dealer for one OTC position: the source emits pairs of market detail and optional
     * position, the market dealer's statuses follow the position's availability, and the position
     * dealer wraps the decorated market dealer.
     */
    fun createPositionDealer(
        epic: String,
        dealId: String,
        account: Account,
        positionCombinerFactory: PositionDetailsCombiner
    ): PositionDealer {

        // FOREX accounts are rejected here too, along with MTF and share dealing.
        account.cannotBe(MTF, FOREX, SHAREDEALING)

        val dataSource = dealersDataProvider.getPositionOtcSource(dealId, epic, account)
        @Suppress("DEPRECATION")
        val refresh = dataSource.refreshOnErrorOnly
        @Suppress("DEPRECATION")
        val trackingRequest = dataSource.requestAdapter
        val errorHandler = DealerStreamsErrorHandlerDecorator()
        val ticketFactory = createTicketFactory(account)
        // Position availability is derived from the optional position of each emission plus the
        // OTC position updates streamed by account id.
        val dealAvailability = dealAvailabilityFactory.dealAvailability(
            dealId,
            refresh.data.map { it.second },
            streamRepository.streamOtcPositionUpdates(account.accountId)
        )
        val ratesFactory = createRatesFactory(account, refresh.data.map { it.first })
        @Suppress("DEPRECATION")
        val marketDetailDealer = buildMarketDealer(
            account,
            trackingRequest,
            dealerStatusFactory.statusesBoundToObservable(
                refresh,
                errorHandler,
                dealAvailability
            ),
            ticketFactory,
            ratesFactory
        )
        @Suppress("DEPRECATION")
        val knockouts = refresh.data.map { MarketDataWithKnockout(it.first, KnockoutLevelSource.Value(Empty)) }
        // Only emissions carrying a position reach the dealer, unwrapped, e.g. (detail, Empty) is
        // skipped.
        val positionData = refresh.data.filter { it.second is Value }.map { it.first to (it.second as Value).value }
        val ratesProvider = ratesFactory.createRatesProvider(knockouts)
        val dealStreamsProvider = createDealStreamsProvider(account)
        return errorHandler.decoratePositionDealer(
            PositionDealerImpl(
                errorHandler.decorateMarketDealer(marketDetailDealer),
                positionData,
                dealAvailability,
                ticketFactory,
                positionCombinerFactory, ratesProvider, dealStreamsProvider
            )
        )
    }

    /**
     * Builds an aggregated position dealer whose status stream is bound to both the bucket
     * positions and an availability computed from them.
     */
    fun createAggregatedPositionDealer(
        positionAggregator: PositionAggregator,
        aggregationBucketOpuBinder: AggregationBucketOpuBinder,
        aggregationKey: AggregationKey,
        account: Account,
        positionCombinerFactory: PositionDetailsCombiner
    ): AggregatedPositionDealer {

        account.cannotBe(MTF, SHAREDEALING)

        val dataSource =
            dealersDataProvider.getPositionAggregateSource(positionAggregator, aggregationKey, account, AGGREGATED_POSITION_DEALER)

        @Suppress("DEPRECATION")
        val refresh = dataSource.refreshOnErrorOnly
        @Suppress("DEPRECATION")
        val trackingRequest = dataSource.requestAdapter
        val errorHandler = DealerStreamsErrorHandlerDecorator()
        val ticketFactory = createTicketFactory(account)
        @Suppress("DEPRECATION")
        val value = refresh.data.map { it.first }
        val ratesFactory = createRatesFactory(account, value)
        val streamOtcPositionUpdates = streamRepository.streamOtcPositionUpdates(account.accountId)
        @Suppress("DEPRECATION")
        val positions = aggregationBucketOpuBinder.bindPositions(refresh.data, streamOtcPositionUpdates)
        // Availability is computed from the second element of each bound positions emission rather
        // than from a deal id.
        val positionAvailability = dealAvailabilityFactory.positionAvailability(
            positions.map { it.second }
        )
        // Statuses wait on the positions binder first, then the availability binder.
        @Suppress("DEPRECATION")
        val marketDetailDealer = errorHandler.decorateMarketDealer(
            buildMarketDealer(
                account,
                trackingRequest,
                dealerStatusFactory.statusesBoundToBinders(
                    refresh,
                    errorHandler,
                    listOf(
                        BinderTransformer.ofFlowable(
                            positions
                        ),
                        BinderTransformer.ofObservable(
                            positionAvailability
                        )
                    )
                ),

                ticketFactory, ratesFactory
            )
        )
        @Suppress("DEPRECATION")
        val knockouts = refresh.data.map { MarketDataWithKnockout(it.first, KnockoutLevelSource.Value(Empty)) }
        // The aggregated dealer's rates provider uses the Empty knockout sources above, while the
        // market dealer keeps its own knockout input.
        val ratesProvider = ratesFactory.createRatesProvider(knockouts)
        val dealStreamsProvider = createDealStreamsProvider(account)
        return errorHandler.decorateAggregatedPositionDealer(
            AggregatedPositionDealerImpl(
                marketDetailDealer, refresh.data, positions,
                positionAvailability,
                ticketFactory, positionCombinerFactory, ratesProvider, dealStreamsProvider
            )
        )
    }

    /**
     * Builds a position dealer and an aggregated dealer for one deal, both over an aggregation
     * built locally from epic and dealId, sharing one market dealer, ticket factory, availability
     * and rates provider.
     */
    fun createPositionAwarePositionDealer(
        epic: String,
        dealId: String,
        account: Account,
        positionCombinerFactory: PositionDetailsCombiner
    ): PositionAwarePositionDealer {

        account.cannotBe(MTF, SHAREDEALING)

        // A new aggregator and binder are created per call rather than passed in, and the same
        // aggregator is given to the binder and to the data source.
        val aggregator = PositionAggregator(DealersFactoryPositionAwarePositionDealerPositionAggregatorClosure())
        val binder = AggregationBucketOpuBinder(aggregator)
        // The key holds epic and dealId with a null middle value, and the source is tagged
        // POSITION_AWARE_POSITION_DEALER.
        val dataSource = dealersDataProvider.getPositionAggregateSource(
            aggregator,
            AggregationKey(epic, null, dealId),
            account,
            POSITION_AWARE_POSITION_DEALER
        )
        @Suppress("DEPRECATION")
        val refresh = dataSource.refreshOnErrorOnly
        @Suppress("DEPRECATION")
        val trackingRequest = dataSource.requestAdapter
        val errorHandler = DealerStreamsErrorHandlerDecorator()
        val ticketFactory = createTicketFactory(account)
        @Suppress("DEPRECATION")
        val value = refresh.data.map { it.first }
        val ratesFactory = createRatesFactory(account, value)
        val streamOtcPositionUpdates = streamRepository.streamOtcPositionUpdates(account.accountId)
        @Suppress("DEPRECATION")
        val positions = binder.bindPositions(refresh.data, streamOtcPositionUpdates)
        val positionAvailability = dealAvailabilityFactory.positionAvailability(
            positions.map { it.second }
        )
        // The binder list here has availability first and positions second, the reverse of
        // createAggregatedPositionDealer.
        @Suppress("DEPRECATION")
        val marketDetailDealer = errorHandler.decorateMarketDealer(
            buildMarketDealer(
                account, trackingRequest,
                dealerStatusFactory.statusesBoundToBinders(
                    refresh,
                    errorHandler,
                    listOf(
                        BinderTransformer.ofObservable(positionAvailability),
                        BinderTransformer.ofFlowable(positions)
                    )
                ),
                ticketFactory, ratesFactory
            )
        )
        val knockouts =
            refresh.data.map { MarketDataWithKnockout(it.first, KnockoutLevelSource.Value(Empty)) }
        val ratesProvider = ratesFactory.createRatesProvider(knockouts)
        val dealStreamsProvider = createDealStreamsProvider(account)
        // Emits each position of the aggregation bucket paired with its market
        val openPositions = refresh.data.flatMap { (marketData, bucket) ->
            Observable.fromIterable(bucket.aggregatedPositions.positions).map { position ->
                marketData to position
            }
        }
        // The position dealer receives every position of the bucket, e.g. a bucket of three
        // positions yields three (market, position) pairs per refresh emission, while the
        // aggregated dealer below receives the bucket as a whole.
        val positionDealer = PositionDealerImpl(
            marketDetailDealer,
            openPositions,
            positionAvailability,
            ticketFactory,
            positionCombinerFactory,
            ratesProvider,
            dealStreamsProvider
        )
        val aggregatedDealer = AggregatedPositionDealerImpl(
            marketDetailDealer,
            refresh.data,
            positions,
            positionAvailability,
            ticketFactory,
            positionCombinerFactory,
            ratesProvider,
            dealStreamsProvider
        )
        // Both dealers are decorated by one handler and share the decorated market dealer built
        // above.
        return PositionAwarePositionDealer(
            errorHandler.decoratePositionDealer(positionDealer),
            errorHandler.decorateAggregatedPositionDealer(aggregatedDealer)
        )
    }

    /**
     * Builds an undecorated OTC market dealer whose knockout level input and rates share one
     * BehaviorSubject, so a level pushed through the input emitter reaches the market data used
     * for rates; the swap rates provider reads the same tracking request data.
     */
    private fun buildMarketDealer(
        account: Account,
        trackingRequest: RefreshableRequest<MarketData.Detail>,
        statuses: Observable<ValidationStatus>,
        ticketFactory: TicketFactory,
        ratesFactory: RatesFactory
    ): MarketDealer {
        // Knockout level input, shared by the knockout stream and the dealer's input emitter
        val knockouts = BehaviorSubject.createDefault<Optional<BigDecimal>>(Empty)
        // Each market detail is mapped with the current knockout subject, and the resulting stream
        // is what the rates provider is built from.
        val marketData = trackingRequest.data.map(KnockoutStreamMapper(knockouts))
        // The input emitter holds the same subject instance as the mapper above, so this is the
        // shared state linking input and rates.
        val inputRelay = KnockoutInputEmitter(knockouts)
        val ratesProvider = ratesFactory.createRatesProvider(marketData)
        return MarketDealerImpl(
            trackingRequest, ticketFactory, statuses, inputRelay, ratesProvider,
            SwapRatesProvider(
                account,
                trackingRequest.data,
                streamRepository
            )
        )
    }

    /**
     * Builds an undecorated MTF market dealer; the OPU and WOU binders are created for this
     * account from the shared stream repository, and callers decorate the result themselves.
     */
    private fun buildMtfMarketDealer(
        account: Account,
        trackingRequest: RefreshableRequest<MtfMarketDealerData>,
        statuses: Observable<ValidationStatus>,
        ticketFactory: TicketFactory,
        streamProvider: DealStreamsProvider
    ): MtfMarketDealer {

        val opuBinder = MtfOpuBinder(account, streamRepository)
        val wouBinder = MtfWouBinder(account, streamRepository)
        return MtfMarketDealerImpl(
            account,
            trackingRequest,
            ticketFactory,
            streamRepository,
            streamProvider,
            statuses,
            opuBinder,
            wouBinder
        )
    }

    /**
     * Builds a new TicketFactory per dealer from the account and the constructor's shared
     * dependencies; a fresh calculator and combiner set is created each time, so no two dealers
     * share calculator instances.
     */
    private fun createTicketFactory(
        account: Account
    ): TicketFactory {

        val utilities = InteractorUtilities(
            dealReferenceGenerator,
            account,
            heartbeatTransformer
        )
        // This one size boundary calculator goes both to the OTC size combiner and to the model
        // validator, so ticket streams and validation use the same instance.
        val sizeBoundaryCalculator = OtcSizeBoundaryCalculator()
        // The closing calculator is shared by the MTF sell profit and loss calculator and the
        // streams factory provider.
        val closingCalculator = profitLossCalculatorFactory.createClosingCalculator()
        val streamsFactoryProvider = StreamsFactoryProvider(
            account,
            NotionalValueCombiner(NotionalValueCalculator()),
            ValuePerPipCalculator(),
            BidOfferLimitCombiner(BidOfferLimitCalculator()),
            OtcSizeBoundaryCombiner(sizeBoundaryCalculator),
            CommissionCombiner(CommissionCalculator()),
            PositionValueCalculatorFactory(),
            DistanceAwayCombiner,
            OrderTypeCombiner(OrderTypeCalculator()),
            estimateChargesResolverFactory,
            MtfSellProfitLossCombiner(
                MtfSellProfitLossCalculator(
                    closingCalculator,
                    ForeignCurrencyExchanger,
                    account.currencyIsoCode
                )
            ),
            EstimateCostProviderFactory(),
            closingCalculator
        )
        return TicketFactory(
            confirmationStrategyFactory.strategyFor(account),
            marginResolverFactory,
            RequestExecutorFactory(
                repositoryProvider.positionRepository,
                repositoryProvider.mtfRepository,
                repositoryProvider.orderRepository
            ),
            createRequestCreatorFactory(
                utilities,
                account.accountId
            ),
            utilities,
            trackingFacade,
            systemTime,
            account,
            streamsFactoryProvider,
            TicketStreamsFactory(),
            TicketValidatorFactory(
                streamingStatus,
                ModelValidatorFactory(
                    heartbeatTransformer,
                    mappersProvider.stopMapper,
                    mappersProvider.limitMapper,
                    mappersProvider.slippageMapper,
                    sizeBoundaryCalculator,
                    MtfDealSizeBoundaryCalculator()
                )
            ),
            TicketTypeMapper(),
            OrderTypeMapper(OrderTypeCalculator())
        )
    }

    /**
     * Combines OTC and MTF request creators; the OTC side reuses the ticket's utilities while the
     * MTF side needs only the account id.
     */
    private fun createRequestCreatorFactory(
        utilities: InteractorUtilities,
        accountId: String
    ): RequestCreatorFactory {

        return RequestCreatorFactory(
            OtcRequestCreatorFactory(utilities, OrderTypeCalculator()),
            MtfRequestCreatorFactory(accountId)
        )
    }

    /**
     * Creates a rates factory from only the first market detail: firstOrError turns the stream
     * into a single value, which signals an error if the stream completes without emitting.
     */
    private fun createRatesFactory(
        account: Account,
        marketData: Observable<MarketData.Detail>
    ): RatesFactory {

        return RatesFactory(
            account,
            streamRepository,
            marketData.firstOrError()
        )
    }

    /**
     * Creates a new DealStreamsProvider per call over the shared stream repository and the given
     * account.
     */
    private fun createDealStreamsProvider(
        account: Account
    ): DealStreamsProvider {

        return DealStreamsProvider(streamRepository, account)
    }
}
