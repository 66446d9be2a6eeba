/*
 * Builds deal tickets for trade actions: opening regular and knockout positions, editing and
 * closing individual or aggregated OTC positions, quick close, and creating, editing and deleting
 * OTC and MTF orders. Each ticket is a DealInteractor wired with a request creator, a validator, a
 * request executor, ticket streams, a deal reference source and, for margin-aware tickets, a
 * request interceptor. Each public dealer method hands DealTicketProxy an Observable of market or
 * position data plus a builder lambda that turns one emitted value into a concrete ticket. On
 * options accounts the three OTC order dealers skip the proxy and return an error ticket. Every
 * built interactor is passed through trackTicket, which wraps it in a TrackingDealTicket sharing
 * the interactor's DealReferenceTracker. In most margin-aware builders one DealReferenceContainer
 * feeds both the margin resolver and the interactor's deal reference supplier.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.SystemTime
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.account.AccountSubtype
import com.ig.android.core.dealing.account.isSingapore
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.data.isKnockout
import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.streaming.swap.SwapRates
import com.ig.android.core.dealing.tracking.DealReferenceTracker
import com.ig.android.core.dealing.tracking.DealType
import com.ig.android.core.dealing.tracking.TrackingFacade
import com.ig.android.core.dealing.trade.ClassRestriction
import com.ig.android.core.dealing.trade.ClosePositionStreams
import com.ig.android.core.dealing.trade.CreateOrderStreams
import com.ig.android.core.dealing.trade.CreatePositionStreams
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.DealTicketProxy
import com.ig.android.core.dealing.trade.DeleteOrderStreams
import com.ig.android.core.dealing.trade.EditOrderStreams
import com.ig.android.core.dealing.trade.EditPositionStreams
import com.ig.android.core.dealing.trade.ExecuteErrorDealTicket
import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams
import com.ig.android.core.dealing.trade.MtfCreateOrderStreams
import com.ig.android.core.dealing.trade.MtfEditOrderStreams
import com.ig.android.core.dealing.trade.StreamsFactoryProvider
import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.TicketStreamsErrorFactory
import com.ig.android.core.dealing.trade.TicketStreamsFactory
import com.ig.android.core.dealing.trade.TrackingDealTicket
import com.ig.android.core.dealing.trade.confirmation.strategy.ConfirmationStrategy
import com.ig.android.core.dealing.trade.margin.MarginResolver
import com.ig.android.core.dealing.trade.margin.MarginResolverFactory
import com.ig.android.core.dealing.trade.orders.MtfMarketDealerData
import com.ig.android.core.dealing.trade.orders.data.MtfPositionOrderExposure
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfDeleteOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfEditOrderModel
import com.ig.android.core.dealing.trade.positions.PositionRatesWithSource
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationBucket
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationMarker
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.requests.CreatePositionRequest
import com.ig.android.core.dealing.trade.orders.data.requests.DeleteOrderRequest
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.TicketValidatorFactory
import com.ig.android.core.instruments.data.Rates

import io.reactivex.Flowable
import io.reactivex.Observable

import java.math.BigDecimal

import kotlin.Pair

/**
 * All collaborators are private vals fixed at construction, so every dealer built by one instance
 * uses the same account, confirmation strategy, tracking facade, clock and factories. The
 * constructor is internal, so instances are created only from within this module.
 */
class TicketFactory internal constructor(
    private val confirmationStrategy: ConfirmationStrategy,
    private val marginResolverFactory: MarginResolverFactory,
    private val requestExecutorFactory: RequestExecutorFactory,
    private val requestCreatorFactory: RequestCreatorFactory,
    private val interactorUtilities: InteractorUtilities,
    private val trackingFacade: TrackingFacade,
    private val systemTime: SystemTime,
    private val account: Account,
    private val streamsFactoryProvider: StreamsFactoryProvider,
    private val ticketStreamsFactory: TicketStreamsFactory,
    private val ticketValidatorFactory: TicketValidatorFactory,
    private val ticketTypeMapper: TicketTypeMapper,
    private val orderTypeMapper: OrderTypeMapper
) {
    /**
     * Builds the MTF create-order dealer. The rates and exposure streams go to both the validator
     * and the streams factory, so checks and displayed values come from the same sources. The
     * margin resolver comes straight from createResolver() rather than through
     * resolveMarginResolver, so the options and knockout rule does not apply here.
     */
    fun createMtfOrderDealer(
        marketData: Observable<MtfMarketData.Detail>,
        rates: Flowable<Rates.Mtf>,
        exposure: Flowable<MtfPositionOrderExposure>
    ): DealTicket<MtfCreateOrderModel, MtfCreateOrderStreams> {
        // This tracker is created once per dealer, outside the builder lambda. Every interactor
        // that lambda builds, and every tracking wrapper around one, shares this single instance.
        // The other dealers create a fresh tracker inside each builder call instead.
        val tracker = DealReferenceTracker()

        // The lambda receives one MtfMarketData.Detail. The validator is built inside it, so each
        // built ticket gets its own validator over the same rates and exposure streams.
        return DealTicketProxy(marketData, { market ->
            val ticketValidator = ticketValidatorFactory.createMtfCreateOrderValidator(rates, exposure)
            // The same ticketValidator is given to the interactor and to the streams, so
            // validation and what the streams report stay in step. References come from
            // RandomUuidFunction, not from a DealReferenceContainer, because no margin resolver
            // here needs to read them.
            trackTicket(
                DealInteractor(
                    confirmationStrategy = confirmationStrategy,
                    requestCreator = requestCreatorFactory.mtf.createOrderRequestCreator(market),
                    ticketValidator = ticketValidator,
                    requestExecutor = requestExecutorFactory.mtfCreateOrderExecutor(),
                    ticketStreams = ticketStreamsFactory.mtfCreateOrderStreams(
                        factory = streamsFactoryProvider.createMtfCreateOrderStreamsFactory(market, rates, marginResolverFactory.createResolver(), exposure),
                        ticketValidator = ticketValidator
                    ),
                    dealReferenceProvider = RandomUuidFunction(interactorUtilities),
                    dealReferenceTracker = tracker),
                epic = market.epic,
                type = DealType.CREATE_ORDER,
                tracker = tracker,
                positionTypeMapper = ticketTypeMapper::defaultTicketType,
                orderTypeMapper = orderTypeMapper::defaultOrderType)
        }, inverter = MtfCreateOrderStreamsInverter)
    }

    /**
     * Each emitted pair holds the dealer-side MTF market wrapper and the MTF order. Only the
     * wrapper's mtfMarketData is passed on, together with the unchanged rates and orderRates
     * streams.
     */
    fun editMtfOrderDealer(
        orderData: Observable<Pair<MtfMarketDealerData, OrderData.Mtf>>,
        rates: Flowable<Rates.Mtf>,
        orderRates: Flowable<OrderRates.Mtf>
    ): DealTicket<MtfEditOrderModel, MtfEditOrderStreams> {
        // The Pair is destructured into (market, order) through Kotlin's component functions, so
        // the element order in the Observable's Pair matters.
        return DealTicketProxy(orderData, { (market, order) ->
            createMtfEditOrderTicket(market.mtfMarketData, order, rates, orderRates)
        }, inverter = MtfEditOrderStreamsInverter)
    }

    /**
     * Works like the MTF edit dealer but needs no order rates. The resulting ticket exposes only
     * plain TicketStreams, because the delete model has nothing extra to stream.
     */
    fun deleteMtfOrderDealer(
        orderData: Observable<Pair<MtfMarketDealerData, OrderData.Mtf>>,
        rates: Flowable<Rates.Mtf>
    ): DealTicket<MtfDeleteOrderModel, TicketStreams> {
        return DealTicketProxy(orderData, { (market, order) ->
            createMtfDeleteOrderTicket(market.mtfMarketData, order, rates)
        }, inverter = TicketStreamsInverter)
    }

    /**
     * Builds the dealer for closing a whole aggregation bucket. The ClassRestriction names
     * ClosePositionModel.Aggregated with its message. Whether the bucket can be dealt at all is
     * decided per emitted value inside createClosePositionAggregatedTicket.
     */
    fun closeAggregatedPositionDealer(
        rates: Flowable<Rates>,
        positionsData: Observable<Pair<MarketData.Detail, AggregationBucket.Detail>>,
        positionRates: Flowable<PositionRates.Otc.Aggregated>,
        positionDetails: Flowable<PositionDetails.Otc.Aggregated>
    ): DealTicket<ClosePositionModel, ClosePositionStreams> {
        // The builder gets the market and the bucket from each pair. The position rates, position
        // details and market rates streams are captured from this call and reused unchanged for
        // every ticket built.
        return DealTicketProxy(positionsData,
            { (market, agg) ->
                createClosePositionAggregatedTicket(market, agg, positionRates, positionDetails, rates)
            },
            ClassRestriction(ClosePositionModel.Aggregated::class, "Aggregated position dealer works only with aggregated model"),
            ClosePositionStreamsInverter)

    }

    /**
     * Edit counterpart of the aggregated close dealer. It needs no position details stream, and
     * its ClassRestriction names EditPositionModel.Aggregated.
     */
    fun editAggregatedPositionDealer(
        rates: Flowable<Rates>,
        positionsData: Observable<Pair<MarketData.Detail, AggregationBucket.Detail>>,
        positionRates: Flowable<PositionRates.Otc.Aggregated>
    ): DealTicket<EditPositionModel, EditPositionStreams> {
        return DealTicketProxy(positionsData,
            { (market, agg) ->
                createEditPositionAggregatedTicket(market, rates, agg, positionRates)
            },
            ClassRestriction(EditPositionModel.Aggregated::class, "Aggregated position dealer works only with aggregated model"),
            EditPositionStreamsInverter)
    }

    /**
     * Quick close takes separate buy-side and sell-side position rate streams. Both reach only the
     * quick-close validator, alongside the market rates.
     */
    fun closeQuickPositionDealer(
        marketData: Observable<MarketData.Detail>,
        rates: Flowable<Rates>,
        buyPositionRates: Flowable<PositionRatesWithSource>,
        sellPositionRates: Flowable<PositionRatesWithSource>
    ): DealTicket<QuickClosePositionModel, TicketStreams> {
        // The lambda parameter named options is the emitted MarketData.Detail. It is passed on as
        // the market for the quick-close request creator and as the tracked epic.
        return DealTicketProxy(marketData, { options ->
            createQuickClosePositionTicket(options, rates, buyPositionRates, sellPositionRates)
        }, inverter = QuickCloseTicketStreamsInverter)
    }

    /**
     * The `out` projection on the Pair lets callers pass an Observable of any Pair subtype of
     * MarketData.Detail and PositionData.Otc. Its ClassRestriction names
     * ClosePositionModel.Individual.
     */
    fun closeIndividualPositionDealer(
        positionData: Observable<out Pair<MarketData.Detail, PositionData.Otc>>,
        rates: Flowable<Rates>,
        positionRates: Flowable<PositionRates.Otc.Individual>,
        positionDetails: Flowable<PositionDetails.Otc.Detail>
    ): DealTicket<ClosePositionModel, ClosePositionStreams> {
        // The position rates, details and market rates are captured once and shared by every
        // ticket this proxy builds. The inverter passed here is
        // IndividualClosePositionStreamsInverter, not the one the aggregated close uses.
        return DealTicketProxy(positionData,
            { (market, otcPosition) ->
                createClosePositionTicket(
                    market,
                    otcPosition,
                    positionRates,
                    positionDetails,
                    rates)
            },
            ClassRestriction(ClosePositionModel.Individual::class, "Individual position dealer works only with individual model"),
            IndividualClosePositionStreamsInverter)

    }

    /**
     * Edit dealer for a single OTC position. Its last argument is EditPositionStreamsUnwrapper,
     * whereas the aggregated edit dealer passes EditPositionStreamsInverter.
     */
    fun editIndividualPositionDealer(
        positionData: Observable<out Pair<MarketData.Detail, PositionData.Otc>>,
        rates: Flowable<Rates>,
        positionRates: Flowable<PositionRates.Otc.Individual>
    ): DealTicket<EditPositionModel, EditPositionStreams> {
        return DealTicketProxy(positionData,
            { (market, otcPosition) ->
                createEditPositionTicket(market, otcPosition, rates, positionRates)
            },
            ClassRestriction(EditPositionModel.Individual::class, "Individual position dealer works only with individual model"),
            EditPositionStreamsUnwrapper)
    }

    /**
     * The account subtype is checked once, when the dealer is created, not per emitted order. On
     * an OPTIONS account orderData is never used and the caller receives an error ticket. Any
     * other subtype gets a proxy whose builder also rejects knockout markets.
     */
    fun deleteOrderDealer(
        orderData: Observable<Pair<MarketData.Detail, OrderData.Otc.Detail>>
    ): DealTicket<Unit, DeleteOrderStreams> {
        val accountSubtype = account.accountSubtype
        return if (accountSubtype == AccountSubtype.OPTIONS) {
            // The same error reason goes to the ticket and to its streams factory, so execution
            // and the streams report one status.
            val errorReason = ModelValidationStatus.Error.OrdersAreNotSupportedOnOptionsAccountSubtype
            ExecuteErrorDealTicket(errorReason, TicketStreamsErrorFactory.deleteOrderStreams(errorReason))
        } else {
            // Each emitted pair is destructured into market and order detail and handed to
            // createDeleteOrderTicket.
            DealTicketProxy(orderData, { (market, order) -> createDeleteOrderTicket(market, order) },
                inverter = DeleteOrderStreamsInverter)
        }
    }

    /**
     * Applies the same options-account gate as deleteOrderDealer. An OPTIONS account gets
     * OrdersAreNotSupportedOnOptionsAccountSubtype whatever the market. Any other subtype on a
     * knockout market passes this gate but receives KnockoutMarketDoesNotSupportCreateOrder from
     * the builder instead.
     */
    fun createOrderDealer(
        marketData: Observable<MarketData.Detail>,
        rates: Flowable<Rates>
    ): DealTicket<CreateOrderModel, CreateOrderStreams> {
        val accountSubtype = account.accountSubtype
        return if (accountSubtype == AccountSubtype.OPTIONS) {
            val errorReason = ModelValidationStatus.Error.OrdersAreNotSupportedOnOptionsAccountSubtype
            ExecuteErrorDealTicket(errorReason, TicketStreamsErrorFactory.createOrderStreams(errorReason))
        } else {
            // The rates stream is captured once and given to every create-order ticket the proxy
            // builds.
            DealTicketProxy(marketData, { market -> createCreateOrderTicket(market, rates) },
                inverter = CreateOrderStreamsInverter)
        }
    }

    /**
     * No account-subtype gate applies here; the knockout-only check happens in the builder. The
     * knockoutLevelConsumer is passed unchanged to the knockout ticket streams.
     */
    fun createKnockoutPositionDealer(
        marketData: Observable<MarketData.Detail>,
        rates: Flowable<Rates.Knockout>,
        knockoutLevelConsumer: (BigDecimal) -> Unit
    ): DealTicket<CreatePositionModel, KnockoutCreatePositionStreams> {
        return DealTicketProxy(
            marketData,
            { market -> createKnockoutCreatePositionTicket(market, rates, knockoutLevelConsumer) },
            inverter = KnockoutStreamInverter
        )
    }

    /**
     * The swapRates stream reaches only the streams factory, never the validator, so swap values
     * can be shown but play no part in validation.
     */
    fun createPositionDealer(
        marketData: Observable<MarketData.Detail>,
        rates: Flowable<Rates>,
        swapRates: Flowable<SwapRates>
    ): DealTicket<CreatePositionModel, CreatePositionStreams> {
        return DealTicketProxy(marketData,
            { market -> createCreatePositionTicket(market, rates, swapRates) },
            inverter = CreatePositionStreamsInverter)
    }

    /**
     * Third options-gated order dealer. The orderRates stream feeds both the edit-order validator
     * and its streams factory.
     */
    fun editOrderDealer(
        orderData: Observable<Pair<MarketData.Detail, OrderData.Otc.Detail>>,
        rates: Flowable<Rates>,
        orderRates: Flowable<OrderRates.Otc>
    ): DealTicket<EditOrderModel, EditOrderStreams> {
        // Read once at dealer creation, so a subtype change seen later through the same account
        // does not alter an already returned dealer.
        val accountSubtype = account.accountSubtype
        return if (accountSubtype == AccountSubtype.OPTIONS) {
            val errorReason = ModelValidationStatus.Error.OrdersAreNotSupportedOnOptionsAccountSubtype
            ExecuteErrorDealTicket(errorReason, TicketStreamsErrorFactory.editOrderStreams(errorReason))
        } else {
            DealTicketProxy(orderData, { (market, order) -> createEditOrderTicket(rates, market, order, orderRates) },
                inverter = EditOrderStreamsInverter)
        }
    }


    /**
     * Builds an error ticket whose reason is always AggregatedBucketIsEmpty. The caller passes the
     * function that turns that reason into the typed streams for its ticket kind, so one helper
     * serves both close and edit.
     */
    private fun <ModelT, TicketStreamsT : TicketStreams> createAggregatedBucketErrorTicket(
        ticketStreamsErrorFactory: (ModelValidationStatus.Error) -> TicketStreamsT
    ): ExecuteErrorDealTicket<ModelT, TicketStreamsT> {
        val errorReason = ModelValidationStatus.Error.AggregatedBucketIsEmpty
        return ExecuteErrorDealTicket(errorReason, ticketStreamsErrorFactory(errorReason))
    }

    private fun createClosePositionAggregatedTicket(
        marketData: MarketData.Detail,
        aggregated: AggregationBucket.Detail,
        positionRates: Flowable<PositionRates.Otc.Aggregated>,
        positionDetails: Flowable<PositionDetails.Otc.Aggregated>,
        rates: Flowable<Rates>
    ): DealTicket<ClosePositionModel, ClosePositionStreams> {
        // The marker comes from the bucket's aggregated positions and decides whether this bucket
        // can be closed as a whole.
        val marker = aggregated.aggregatedPositions.aggregationMarker
        // Any marker other than Tradeable yields the error ticket. In the else branch the marker
        // is smart-cast to Tradeable, which is what allows it to be passed to the request creator.
        return if (marker !is AggregationMarker.Tradeable) {
            // The type arguments are spelled out because ModelT appears only in the return type
            // and cannot be inferred from ModelValidationErrorToStreams alone.
            createAggregatedBucketErrorTicket<ClosePositionModel, ClosePositionStreams>(ModelValidationErrorToStreams)
        } else {
            // This one container is shared. Its getDealReference is handed to the margin resolver,
            // and it also backs CloseAggregatedPositionDealReferenceSupplier, so margin lookup and
            // the submitted deal read the same container.
            val dealReferenceContainer = createDealReferenceContainer()
            // The request creator is built from the market and the Tradeable marker. The same
            // instance goes to the margin resolver and to the interactor, so margin is requested
            // for the same request shape that is sent.
            val closePositionRequestCreator = requestCreatorFactory.otc.createAggregatedClosePositionRequestCreator(marketData, marker)
            // The lambda runs only when resolveMarginResolver does not substitute the plain
            // resolver for an options account on a knockout market.
            val marginResolver = resolveMarginResolver(marketData) { marginResolverFactory.createClosePositionResolver(dealReferenceContainer::getDealReference, closePositionRequestCreator) }
            // The validator reads market rates and aggregated position rates, and the same
            // instance is later given to the close streams.
            val validateClosePositionModel = ticketValidatorFactory.createClosePositionValidator(rates, positionRates)
            val tracker = DealReferenceTracker()

            // This if/else is the function's return expression. The order type mapper is wrapped
            // in FromClosePositionMapper, while position types use the default mapping.
            trackTicket(
                DealInteractor(
                    confirmationStrategy = confirmationStrategy,
                    requestCreator = closePositionRequestCreator,
                    ticketValidator = validateClosePositionModel,
                    requestInterceptor = InjectMarginClosePosition(marginResolver),
                    requestExecutor = requestExecutorFactory.closePositionExecutor(),
                    ticketStreams = ticketStreamsFactory.closePositionStreams(
                        factory = streamsFactoryProvider.createClosePositionStreamsFactory(marketData, marginResolver, rates, positionDetails),
                        ticketValidator = validateClosePositionModel),
                    dealReferenceProvider = CloseAggregatedPositionDealReferenceSupplier(dealReferenceContainer),
                    dealReferenceTracker = tracker),
                epic = marketData.epic,
                type = DealType.CLOSE_POSITION_AGGREGATED,
                tracker = tracker,
                positionTypeMapper = ticketTypeMapper::defaultTicketType,
                orderTypeMapper = FromClosePositionMapper(orderTypeMapper))
        }
    }

    /**
     * Builds the close ticket for a single OTC position. It has no bucket check, and its request
     * creator is built from the position alone, not from the market.
     */
    private fun createClosePositionTicket(
        marketData: MarketData.Detail,
        position: PositionData.Otc,
        positionRates: Flowable<PositionRates.Otc.Individual>,
        positionDetails: Flowable<PositionDetails.Otc.Detail>,
        rates: Flowable<Rates>
    ): DealTicket<ClosePositionModel, ClosePositionStreams> {
        // As in the aggregated close, the container feeds both the margin resolver's
        // getDealReference and ClosePositionDealReferenceSupplier.
        val dealReferenceContainer = createDealReferenceContainer()
        val closePositionRequestCreator = requestCreatorFactory.otc.createIndividualClosePositionRequestCreator(position)
        val marginResolver = resolveMarginResolver(marketData) { marginResolverFactory.createClosePositionResolver(dealReferenceContainer::getDealReference, closePositionRequestCreator) }
        val validateClosePositionModel = ticketValidatorFactory.createClosePositionValidator(rates, positionRates)
        val tracker = DealReferenceTracker()

        // The interceptor here is CloseMarginInjector around the resolved margin resolver. The
        // deal is tracked as CLOSE_POSITION_INDIVIDUAL, with FromIndividualClosePositionMapper for
        // order types.
        return trackTicket(
            DealInteractor(
                confirmationStrategy = confirmationStrategy,
                requestCreator = closePositionRequestCreator,
                ticketValidator = validateClosePositionModel,
                requestInterceptor = CloseMarginInjector(marginResolver),
                requestExecutor = requestExecutorFactory.closePositionExecutor(),
                ticketStreams = ticketStreamsFactory.closePositionStreams(
                    factory = streamsFactoryProvider.createClosePositionStreamsFactory(marketData, marginResolver, rates, positionDetails),
                    ticketValidator = validateClosePositionModel),
                dealReferenceProvider = ClosePositionDealReferenceSupplier(dealReferenceContainer),
                dealReferenceTracker = tracker),
            epic = marketData.epic,
            type = DealType.CLOSE_POSITION_INDIVIDUAL,
            tracker = tracker,
            positionTypeMapper = ticketTypeMapper::defaultTicketType,
            orderTypeMapper = FromIndividualClosePositionMapper(orderTypeMapper))
    }

    /**
     * Builds the edit ticket for a whole aggregation bucket. A non-Tradeable marker gives the same
     * AggregatedBucketIsEmpty error as the aggregated close, through ValidationErrorToEditStreams.
     */
    private fun createEditPositionAggregatedTicket(
        marketData: MarketData.Detail,
        rates: Flowable<Rates>,
        aggregated: AggregationBucket.Detail,
        positionRates: Flowable<PositionRates.Otc.Aggregated>
    ): DealTicket<EditPositionModel, EditPositionStreams> {
        val marker = aggregated.aggregatedPositions.aggregationMarker
        return if (marker !is AggregationMarker.Tradeable) {
            createAggregatedBucketErrorTicket<EditPositionModel, EditPositionStreams>(ValidationErrorToEditStreams)
        } else {
            val dealReferenceContainer = createDealReferenceContainer()
            // The aggregated edit request creator takes no arguments; market and direction reach
            // the ticket only through the validator and the streams factory.
            val editPositionRequestCreator = requestCreatorFactory.otc.createAggregatedEditPositionRequestCreator()
            val marginResolver = resolveMarginResolver(marketData) { marginResolverFactory.createEditPositionResolver(dealReferenceContainer::getDealReference, editPositionRequestCreator) }
            // The direction comes from the smart-cast Tradeable marker, not from any single
            // position.
            val validateEditPositionModel =
                ticketValidatorFactory.createEditPositionValidator(marketData, marker.direction, rates, positionRates)
            val tracker = DealReferenceTracker()

            // The streams factory receives the marker's direction and currency, so the bucket, not
            // an individual position, sets what is shown.
            trackTicket(
                DealInteractor(
                    confirmationStrategy = confirmationStrategy,
                    requestCreator = editPositionRequestCreator,
                    ticketValidator = validateEditPositionModel,
                    requestInterceptor = EditPositionRequestMarginInjector(marginResolver),
                    requestExecutor = requestExecutorFactory.editPositionExecutor(),
                    ticketStreams = ticketStreamsFactory.editPositionStreams(
                        factory = streamsFactoryProvider.createEditPositionStreamsFactory(marketData, marker.direction, marker.currency, marginResolver, rates, positionRates),
                        ticketValidator = validateEditPositionModel),
                    dealReferenceProvider = EditAggregatedPositionDealReferenceSupplier(dealReferenceContainer),
                    dealReferenceTracker = tracker),
                epic = marketData.epic,
                type = DealType.EDIT_POSITION_AGGREGATED,
                tracker = tracker,
                positionTypeMapper = ticketTypeMapper::defaultTicketType,
                orderTypeMapper = orderTypeMapper::defaultOrderType)
        }
    }

    /**
     * Edit ticket for one position. The parameter is typed as the wider PositionData, and the
     * direction and currency used by the validator and streams come from it.
     */
    private fun createEditPositionTicket(
        marketData: MarketData.Detail,
        position: PositionData,
        rates: Flowable<Rates>,
        positionRates: Flowable<PositionRates.Otc.Individual>
    ): DealTicket<EditPositionModel, EditPositionStreams> {
        // The container is shared between the edit margin resolver and
        // EditPositionDealReferenceSupplier, as in the other margin-aware builders.
        val dealReferenceContainer = createDealReferenceContainer()
        val editPositionRequestCreator = requestCreatorFactory.otc.createIndividualEditPositionRequestCreator()
        val marginResolver = resolveMarginResolver(marketData) { marginResolverFactory.createEditPositionResolver(dealReferenceContainer::getDealReference, editPositionRequestCreator) }
        val validateEditPositionModel = ticketValidatorFactory.createEditPositionValidator(marketData, position.direction, rates, positionRates)
        val tracker = DealReferenceTracker()

        // The interceptor passed here is EditPositionRequestMarginResolver, whereas the aggregated
        // edit passes EditPositionRequestMarginInjector.
        return trackTicket(
            DealInteractor(
                confirmationStrategy = confirmationStrategy,
                requestCreator = editPositionRequestCreator,
                ticketValidator = validateEditPositionModel,
                requestInterceptor = EditPositionRequestMarginResolver(marginResolver),
                requestExecutor = requestExecutorFactory.editPositionExecutor(),
                ticketStreams = ticketStreamsFactory.editPositionStreams(
                    factory = streamsFactoryProvider.createEditPositionStreamsFactory(marketData, position.direction, position.currency, marginResolver, rates, positionRates),
                    ticketValidator = validateEditPositionModel),
                dealReferenceProvider = EditPositionDealReferenceSupplier(dealReferenceContainer),
                dealReferenceTracker = tracker),
            epic = marketData.epic,
            type = DealType.EDIT_POSITION_INDIVIDUAL,
            tracker = tracker,
            positionTypeMapper = ticketTypeMapper::defaultTicketType,
            orderTypeMapper = orderTypeMapper::defaultOrderType)
    }


    /**
     * Knockout markets get KnockoutMarketDoesNotSupportDeleteOrder. Other markets get a ticket
     * with no DealReferenceContainer, because no margin resolver here needs to read the reference.
     */
    private fun createDeleteOrderTicket(
        marketData: MarketData.Detail,
        order: OrderData
    ): DealTicket<Unit, DeleteOrderStreams> {
        return if (marketData.isKnockout()) {
            val errorReason = ModelValidationStatus.Error.KnockoutMarketDoesNotSupportDeleteOrder
            ExecuteErrorDealTicket(errorReason, TicketStreamsErrorFactory.deleteOrderStreams(errorReason))
        } else {
            val tracker = DealReferenceTracker()
            // Explicit type arguments fix the resolver to a Unit model and DeleteOrderRequest,
            // matching the Unit model of this ticket.
            val marginResolver = marginResolverFactory.createResolver<Unit, DeleteOrderRequest>()
            // The validator is created without inputs; the ticket's model is Unit, so there are no
            // user fields to check.
            val validateNothing = ticketValidatorFactory.createValidator()
            // References come straight from interactorUtilities::createDealReference rather than
            // from a container.
            trackTicket(
                DealInteractor(
                    confirmationStrategy = confirmationStrategy,
                    requestCreator = requestCreatorFactory.otc.createDeleteOrderRequestCreator(order),
                    ticketValidator = validateNothing,
                    requestInterceptor = InjectMarginDeleteOrder(marginResolver),
                    requestExecutor = requestExecutorFactory.deleteOrderExecutor(),
                    ticketStreams = ticketStreamsFactory.deleteOrderStreams(
                        factory = streamsFactoryProvider.createDeleteOrderStreamsFactory(marginResolver),
                        ticketValidator = validateNothing),
                    dealReferenceProvider = interactorUtilities::createDealReference,
                    dealReferenceTracker = tracker),
                epic = marketData.epic,
                type = DealType.DELETE_ORDER,
                tracker = tracker,
                positionTypeMapper = ticketTypeMapper::defaultTicketType,
                orderTypeMapper = orderTypeMapper::defaultOrderType)
        }
    }

    /**
     * Knockout markets are rejected with KnockoutMarketDoesNotSupportCreateOrder before anything
     * is built.
     */
    private fun createCreateOrderTicket(
        market: MarketData.Detail,
        rates: Flowable<Rates>
    ): DealTicket<CreateOrderModel, CreateOrderStreams> {
        return if (market.isKnockout()) {
            val errorReason = ModelValidationStatus.Error.KnockoutMarketDoesNotSupportCreateOrder
            ExecuteErrorDealTicket(errorReason, TicketStreamsErrorFactory.createOrderStreams(errorReason))
        } else {
            // The container feeds both CreateOrderMarginDealReferenceSupplier for the margin
            // resolver and CreateOrderDealReferenceSupplier for the interactor.
            val dealReferenceContainer = createDealReferenceContainer()
            val requestCreator = requestCreatorFactory.otc.createCreateOrderRequestCreator(market)
            // This resolver is not routed through resolveMarginResolver. Options accounts never
            // reach this point, because createOrderDealer returns an error ticket for them first.
            val marginResolver = marginResolverFactory.createCreateOrderResolver(CreateOrderMarginDealReferenceSupplier(dealReferenceContainer), requestCreator)
            val validateCreateOrderModel = ticketValidatorFactory.createCreateOrderValidator(market, rates)
            // Named arguments pin each stream to its role; the same rates stream also goes to the
            // validator.
            val streamsFactory = streamsFactoryProvider.createCreateOrderStreamsFactory(
                marketData = market,
                marginResolver = marginResolver,
                ratesStream = rates)
            val tracker = DealReferenceTracker()
            // Both type mappers are wrapped in create-order specific mappers rather than the
            // defaults, so tracking reads the create-order model.
            return trackTicket(
                DealInteractor(
                    confirmationStrategy = confirmationStrategy,
                    requestCreator = requestCreator,
                    ticketValidator = validateCreateOrderModel,
                    requestInterceptor = CreateOrderMarginInjector(marginResolver),
                    requestExecutor = requestExecutorFactory.createOrderExecutor(),
                    ticketStreams = ticketStreamsFactory.createOrderStreams(streamsFactory, validateCreateOrderModel),
                    dealReferenceProvider = CreateOrderDealReferenceSupplier(dealReferenceContainer),
                    dealReferenceTracker = tracker),
                epic = market.epic,
                type = DealType.CREATE_ORDER,
                tracker = tracker,
                positionTypeMapper = CreateOrderTypeMapper(ticketTypeMapper),
                orderTypeMapper = CreateOrderOrderTypeMapper(orderTypeMapper))
        }
    }

    /**
     * Only knockout markets may use this builder. Its rates stream is knockout-specific, and its
     * margin handling depends on whether the account is Singapore.
     */
    private fun createKnockoutCreatePositionTicket(
        market: MarketData.Detail,
        rates: Flowable<Rates.Knockout>,
        knockoutLevelConsumer: (BigDecimal) -> Unit
    ): DealTicket<CreatePositionModel, KnockoutCreatePositionStreams> {
        // The check is inverted compared with the other builders: here a non-knockout market is
        // the error case, returned early with
        // KnockoutCreatePositionIsSupportedOnlyFromKnockoutMarket.
        if (market.isKnockout().not()) {
            val errorReason = ModelValidationStatus.Error.KnockoutCreatePositionIsSupportedOnlyFromKnockoutMarket
            return ExecuteErrorDealTicket(errorReason, TicketStreamsErrorFactory.knockoutCreatePositionStreams(errorReason))
        }

        val requestCreator = requestCreatorFactory.otc.createCreatePositionRequestCreator(market)
        // The container is built with GenerateDealReferenceFunction directly, not through
        // createDealReferenceContainer and its GenerateDealReferenceSupplier.
        val dealReferenceContainer = DealReferenceContainer(GenerateDealReferenceFunction(interactorUtilities))
        // A Singapore account gets a create-position resolver that reads the container. Any other
        // account gets a plain resolver whose type arguments are written out so both branches
        // share one type.
        val marginResolver = when {
            account.isSingapore() -> marginResolverFactory.createCreatePositionResolver(KnockoutCreatePositionMarginDealReferenceSupplier(dealReferenceContainer), requestCreator)
            else -> marginResolverFactory.createResolver<ValidCreatePositionModel, CreatePositionRequest>()
        }
        // Uses the alternate create-position validator over the knockout rates, not the regular
        // create-position validator.
        val validateCreatePositionModel = ticketValidatorFactory.createAlternateCreatePositionValidator(market, rates)
        val streamsFactory = streamsFactoryProvider.createKnockoutCreatePositionStreamsFactory(market, rates, marginResolver)
        val tracker = DealReferenceTracker()
        // CreatePositionRequestIdentity is the interceptor, and the resolver reaches only the
        // streams factory. Tracking is OPEN_POSITION with OrderTypeFromPositionReference.
        return trackTicket(
            DealInteractor(
                confirmationStrategy = confirmationStrategy,
                requestCreator = requestCreator,
                ticketValidator = validateCreatePositionModel,
                requestInterceptor = CreatePositionRequestIdentity,
                requestExecutor = requestExecutorFactory.createPositionExecutor(),
                ticketStreams = ticketStreamsFactory.knockoutCreatePositionStreams(streamsFactory, knockoutLevelConsumer, validateCreatePositionModel),
                dealReferenceProvider = KnockoutCreatePositionDealReferenceSupplier(dealReferenceContainer),
                dealReferenceTracker = tracker),
            epic = market.epic,
            type = DealType.OPEN_POSITION,
            tracker = tracker,
            positionTypeMapper = ticketTypeMapper::defaultTicketType,
            orderTypeMapper = OrderTypeFromPositionReference(orderTypeMapper))

    }

    /**
     * Builds the regular open-position ticket. Knockout markets are turned away with
     * KnockoutMarketDoesNotSupportRegularCreatePosition, since they have their own dealer.
     */
    private fun createCreatePositionTicket(
        market: MarketData.Detail,
        rates: Flowable<Rates>,
        swapRates: Flowable<SwapRates>
    ): DealTicket<CreatePositionModel, CreatePositionStreams> {
        return if (market.isKnockout()) {
            val errorReason = ModelValidationStatus.Error.KnockoutMarketDoesNotSupportRegularCreatePosition
            ExecuteErrorDealTicket(errorReason, TicketStreamsErrorFactory.createPositionStreams(errorReason))
        } else {
            val dealReferenceContainer = createDealReferenceContainer()
            val requestCreator = requestCreatorFactory.otc.createCreatePositionRequestCreator(market)
            // The explicit type keeps the resolver exactly MarginResolver of
            // ValidCreatePositionModel and CreatePositionRequest, the pair MarginInjectionFunction
            // and the streams factory receive.
            val marginResolver: MarginResolver<ValidCreatePositionModel, CreatePositionRequest> =
                marginResolverFactory.createCreatePositionResolver(CreatePositionMarginDealReferenceSupplier(dealReferenceContainer), requestCreator)
            val validateCreatePositionModel = ticketValidatorFactory.createCreatePositionValidator(market, rates)
            // The streams factory takes the resolver, rates and swap rates, so it is the only
            // consumer of swapRates.
            val streamsFactory = streamsFactoryProvider.createCreatePositionStreamsFactory(market, marginResolver, rates, swapRates)
            val tracker = DealReferenceTracker()
            // The interceptor wraps the same resolver the streams use. The container backs both
            // CreatePositionMarginDealReferenceSupplier and DealReferenceSupplier.
            trackTicket(
                DealInteractor(
                    confirmationStrategy = confirmationStrategy,
                    requestCreator = requestCreator,
                    ticketValidator = validateCreatePositionModel,
                    requestInterceptor = MarginInjectionFunction(marginResolver),
                    requestExecutor = requestExecutorFactory.createPositionExecutor(),
                    ticketStreams = ticketStreamsFactory.createPositionStreams(streamsFactory, validateCreatePositionModel),
                    dealReferenceProvider = DealReferenceSupplier(dealReferenceContainer),
                    dealReferenceTracker = tracker),
                epic = market.epic,
                type = DealType.OPEN_POSITION,
                tracker = tracker,
                positionTypeMapper = CreatePositionTypeMapper(ticketTypeMapper),
                orderTypeMapper = OrderTypeFromPositionFunction(orderTypeMapper))
        }
    }

    private fun createQuickClosePositionTicket(
        options: MarketData.Detail,
        rates: Flowable<Rates>,
        buyPositionRates: Flowable<PositionRatesWithSource>,
        sellPositionRates: Flowable<PositionRatesWithSource>
    ): DealTicket<QuickClosePositionModel, TicketStreams> {
        // Quick close has no margin resolver and no deal reference container. References come from
        // QuickClosePositionDealReferenceSupplier alone.
        val tracker = DealReferenceTracker()
        // One validator instance is built from the market rates and both position rate streams;
        // the streams for this ticket are built from that validator alone.
        val ticketValidator = ticketValidatorFactory.createQuickClosePositionValidator(rates, buyPositionRates, sellPositionRates)
        // The deal is tracked as CLOSE_POSITION_AGGREGATED, the same type the bucket close uses,
        // with quick-close type mappers.
        return trackTicket(
            DealInteractor(
                confirmationStrategy = confirmationStrategy,
                requestCreator = requestCreatorFactory.otc.createQuickClosePositionRequestCreator(options),
                ticketValidator = ticketValidator,
                requestExecutor = requestExecutorFactory.closePositionExecutor(),
                ticketStreams = ticketStreamsFactory.quickClosePositionTicketStreams(ticketValidator),
                dealReferenceProvider = QuickClosePositionDealReferenceSupplier(interactorUtilities),
                dealReferenceTracker = tracker),
            epic = options.epic,
            type = DealType.CLOSE_POSITION_AGGREGATED,
            tracker = tracker,
            positionTypeMapper = QuickClosePositionTypeMapper(ticketTypeMapper),
            orderTypeMapper = QuickCloseOrderTypeMapper(orderTypeMapper))
    }

    /**
     * MTF delete uses a plain resolver from createResolver() and GenerateRandomUuidReference for
     * references, so no container is involved.
     */
    private fun createMtfDeleteOrderTicket(
        marketData: MtfMarketData.Detail,
        order: OrderData.Mtf,
        rates: Flowable<Rates.Mtf>
    ): DealTicket<MtfDeleteOrderModel, TicketStreams> {
        val tracker = DealReferenceTracker()
        // The validator reads only the MTF rates; the order itself reaches just the request
        // creator.
        val ticketValidator = ticketValidatorFactory.createMtfDeleteOrderValidator(rates)
        // The request creator receives the order and the MTF market together, and the deal is
        // tracked as DELETE_ORDER.
        return trackTicket(
            DealInteractor(
                confirmationStrategy = confirmationStrategy,
                requestCreator = requestCreatorFactory.mtf.deleteOrderRequestCreator(order, marketData),
                ticketValidator = ticketValidator,
                requestExecutor = requestExecutorFactory.mtfDeleteOrderExecutor(),
                ticketStreams = ticketStreamsFactory.mtfDeleteOrderStreams(
                    factory = streamsFactoryProvider.createMtfDeleteOrderStreamsFactory(marginResolverFactory.createResolver()),
                    ticketValidator = ticketValidator),
                dealReferenceProvider = GenerateRandomUuidReference(interactorUtilities),
                dealReferenceTracker = tracker),
            epic = marketData.epic,
            type = DealType.DELETE_ORDER,
            tracker = tracker,
            positionTypeMapper = ticketTypeMapper::defaultTicketType,
            orderTypeMapper = orderTypeMapper::defaultOrderType)
    }

    /**
     * MTF edit builds a fresh tracker per ticket, unlike the MTF create dealer's shared one.
     * References come from RandomUuidGenerator.
     */
    private fun createMtfEditOrderTicket(
        marketData: MtfMarketData.Detail,
        order: OrderData.Mtf,
        rates: Flowable<Rates.Mtf>,
        orderRates: Flowable<OrderRates.Mtf>
    ): DealTicket<MtfEditOrderModel, MtfEditOrderStreams> {
        val tracker = DealReferenceTracker()
        // The same validator is given to the interactor and the streams, and it reads both market
        // and order rates.
        val validator = ticketValidatorFactory.createMtfEditOrderValidator(rates, orderRates)
        // The streams factory gets the market, the order and a plain resolver; the ticket is
        // tracked as EDIT_ORDER.
        return trackTicket(
            DealInteractor(
                confirmationStrategy = confirmationStrategy,
                requestCreator = requestCreatorFactory.mtf.editOrderRequestCreator(order, marketData),
                ticketValidator = validator,
                requestExecutor = requestExecutorFactory.mtfEditOrderExecutor(),
                ticketStreams = ticketStreamsFactory.mtfEditOrderStreams(
                    factory = streamsFactoryProvider.createMtfEditOrderStreamsFactory(marketData, order, marginResolverFactory.createResolver()),
                    ticketValidator = validator),
                dealReferenceProvider = RandomUuidGenerator(interactorUtilities),
                dealReferenceTracker = tracker),
            epic = marketData.epic,
            type = DealType.EDIT_ORDER,
            tracker = tracker,
            positionTypeMapper = ticketTypeMapper::defaultTicketType,
            orderTypeMapper = orderTypeMapper::defaultOrderType)
    }

    /**
     * Knockout markets get KnockoutMarketDoesNotSupportEditOrder. Options accounts never reach
     * here, because editOrderDealer gates them first.
     */
    private fun createEditOrderTicket(
        rates: Flowable<Rates>,
        market: MarketData.Detail,
        order: OrderData.Otc.Detail,
        orderRates: Flowable<OrderRates.Otc>
    ): DealTicket<EditOrderModel, EditOrderStreams> {
        return if (market.isKnockout()) {
            val errorReason = ModelValidationStatus.Error.KnockoutMarketDoesNotSupportEditOrder
            ExecuteErrorDealTicket(errorReason, TicketStreamsErrorFactory.editOrderStreams(errorReason))
        } else {
            // The container is shared by EditOrderMarginDealReferenceSupplier in the resolver and
            // EditOrderDealReferenceSupplier in the interactor.
            val dealReferenceContainer = createDealReferenceContainer()
            val editOrderRequestCreator = requestCreatorFactory.otc.createEditOrderRequestCreator(order)
            val marginResolver = marginResolverFactory.createEditOrderResolver(EditOrderMarginDealReferenceSupplier(dealReferenceContainer), editOrderRequestCreator)
            // Direction comes from the existing order, and the streams factory below also takes
            // the order's currency.
            val validateEditOrderModel = ticketValidatorFactory.createEditOrderValidator(market, order.direction, rates, orderRates)
            val streamsFactory = streamsFactoryProvider.createEditOrderStreamsFactory(marginResolver, rates, order.direction, order.currency, market, orderRates)
            val tracker = DealReferenceTracker()
            // Order types are mapped with FromEditOrderMapper; position types keep the default
            // mapping.
            trackTicket(
                DealInteractor(
                    confirmationStrategy = confirmationStrategy,
                    requestCreator = editOrderRequestCreator,
                    ticketValidator = validateEditOrderModel,
                    requestInterceptor = InjectMarginEditOrder(marginResolver),
                    requestExecutor = requestExecutorFactory.editOrderExecutor(),
                    ticketStreams = ticketStreamsFactory.editOrderStreams(streamsFactory, validateEditOrderModel),
                    dealReferenceProvider = EditOrderDealReferenceSupplier(dealReferenceContainer),
                    dealReferenceTracker = tracker),
                epic = market.epic,
                type = DealType.EDIT_ORDER,
                tracker = tracker,
                positionTypeMapper = ticketTypeMapper::defaultTicketType,
                orderTypeMapper = FromEditOrderMapper(orderTypeMapper))
        }
    }

    // Options accounts get no margin resolution on knockout markets
    private fun <T : Any, E : Any> resolveMarginResolver(
        market: MarketData,
        block: () -> MarginResolver<T, E>
    ): MarginResolver<T, E> {
        // Read on every call, so each ticket built reflects the account's subtype at build time.
        val accountSubtype = account.accountSubtype
        // For example, an OPTIONS account on a knockout market returns the factory's plain
        // resolver and block never runs. An OPTIONS account on any other market, or any other
        // subtype on a knockout market, runs block.
        if (accountSubtype == AccountSubtype.OPTIONS && market.isKnockout()) {
            return marginResolverFactory.createResolver()
        }

        // Because block is a lambda, the specific resolver is only constructed when this line is
        // reached.
        return block()
    }

    /**
     * Each call gives a new container, so tickets never share deal references through it.
     */
    private fun createDealReferenceContainer() =
        DealReferenceContainer(GenerateDealReferenceSupplier(interactorUtilities))


    /**
     * Wraps an interactor in a TrackingDealTicket using the account subtype, deal type, tracking
     * facade and clock. The two mappers turn the submitted model into position and order type
     * strings, and the order mapper may return null.
     */
    private fun <ModelT : Any, TicketStreamsT : TicketStreams> trackTicket(
        tradeTicket: DealTicket<ModelT, TicketStreamsT>,
        epic: String,
        type: DealType,
        tracker: DealReferenceTracker,
        positionTypeMapper: (ModelT) -> String,
        orderTypeMapper: (ModelT) -> String?
    ): DealTicket<ModelT, TicketStreamsT> {
        val subtype = account.accountSubtype
        // tracker.firstDealReference() is evaluated here, while the ticket is wrapped. That is why
        // each builder passes this same tracker to its DealInteractor as dealReferenceTracker.
        return TrackingDealTicket(epic, subtype, type, trackingFacade, tradeTicket, systemTime,
            tracker.firstDealReference(),
            positionTypeMapper,
            orderTypeMapper)
    }
}
