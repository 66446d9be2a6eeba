/*
 * Builds the streams factory for each dealing ticket: closing a position, creating or editing a
 * position, creating, editing or deleting an order, knockout positions and the MTF order variants.
 * Each method combines the shared combiners and calculators held in the constructor with the
 * market data, rates streams and margin resolver passed to that call. Raw `Rates` streams are
 * turned into price streams with `toPriceStream()` before they reach most factories. Position
 * value combiners, stop and limit hint combiners and stop/limit boundaries are built new on each
 * call from that call's market data. The class keeps no mutable state, so its methods can be
 * called in any order and any number of times.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.streaming.swap.SwapRates
import com.ig.android.core.dealing.trade.charges.EstimateChargesResolverFactory
import com.ig.android.core.dealing.trade.dealsize.MtfDealSizeBoundaryCalculator
import com.ig.android.core.dealing.trade.dealsize.OtcSizeBoundaryCombiner
import com.ig.android.core.dealing.trade.estimate.EstimateCostProviderFactory
import com.ig.android.core.dealing.trade.exchange.ForeignCurrencyExchanger
import com.ig.android.core.dealing.trade.knockouts.DistanceAwayCombiner
import com.ig.android.core.dealing.trade.margin.MarginResolver
import com.ig.android.core.dealing.trade.notional.NotionalValueCombiner
import com.ig.android.core.dealing.trade.orders.data.MtfPositionOrderExposure
import com.ig.android.core.dealing.trade.orders.data.models.ValidCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidEditOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidMtfCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidMtfEditOrderModel
import com.ig.android.core.dealing.trade.orders.data.requests.CreateOrderRequest
import com.ig.android.core.dealing.trade.orders.data.requests.DeleteOrderRequest
import com.ig.android.core.dealing.trade.orders.data.requests.EditOrderRequest
import com.ig.android.core.dealing.trade.orders.ordertype.OrderTypeCombiner
import com.ig.android.core.dealing.trade.orders.profitloss.MtfSellProfitLossCombiner
import com.ig.android.core.dealing.trade.perpip.ValuePerPipCalculator
import com.ig.android.core.dealing.trade.positions.bidofferlimit.BidOfferLimitCombiner
import com.ig.android.core.dealing.trade.positions.commission.CommissionCombiner
import com.ig.android.core.dealing.trade.positions.data.models.ValidClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidEditPositionModel
import com.ig.android.core.dealing.trade.positions.data.requests.ClosePositionRequest
import com.ig.android.core.dealing.trade.positions.data.requests.CreatePositionRequest
import com.ig.android.core.dealing.trade.positions.data.requests.EditPositionRequest
import com.ig.android.core.dealing.trade.positions.hint.LimitHintCombiner
import com.ig.android.core.dealing.trade.positions.hint.StopHintCalculator
import com.ig.android.core.dealing.trade.positions.hint.StopHintCombiner
import com.ig.android.core.dealing.trade.positions.positionvalue.ClosingPositionValueCombiner
import com.ig.android.core.dealing.trade.positions.positionvalue.MtfPotentialPositionValueCombiner
import com.ig.android.core.dealing.trade.positions.positionvalue.PositionValueCalculatorFactory
import com.ig.android.core.dealing.trade.positions.positionvalue.PotentialPositionValueCombiner
import com.ig.android.core.dealing.trade.streamsfactory.ClosePositionStreamsFactory
import com.ig.android.core.dealing.trade.streamsfactory.CreateOrderStreamsFactory
import com.ig.android.core.dealing.trade.streamsfactory.CreatePositionStreamsFactory
import com.ig.android.core.dealing.trade.streamsfactory.DeleteOrderStreamsFactory
import com.ig.android.core.dealing.trade.streamsfactory.EditOrderStreamsFactory
import com.ig.android.core.dealing.trade.streamsfactory.EditPositionStreamsFactory
import com.ig.android.core.dealing.trade.streamsfactory.KnockoutCreatePositionStreamsFactory
import com.ig.android.core.dealing.trade.streamsfactory.MtfCreateOrderStreamsFactory
import com.ig.android.core.dealing.trade.streamsfactory.MtfDeleteOrderStreamsFactory
import com.ig.android.core.dealing.trade.streamsfactory.MtfEditOrderStreamsFactory
import com.ig.android.core.dealing.trade.swap.SwapCostCalculator
import com.ig.android.core.dealing.trade.swap.SwapCostCombiner
import com.ig.android.core.dealing.trade.validation.StopLimitBoundaries
import com.ig.android.core.dealing.utils.PositionType
import com.ig.android.core.instruments.data.Prices
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.toPriceStream
import io.reactivex.Flowable
import java.math.BigDecimal

/**
 * Every constructor argument is handed unchanged to the factories that need it, so the same
 * combiner instances are shared by all tickets built from one provider. `profitLossScaler` takes a
 * nullable `BigDecimal`, a `BigDecimal` and a `MonetaryAmount` and returns an
 * `Optional<MonetaryAmount>`; it is used only by the close position factory, as its `pnlScaler`.
 */
internal class StreamsFactoryProvider(
    private val account: Account,
    private val notionalValueCombiner: NotionalValueCombiner,
    private val valuePerPipCalculator: ValuePerPipCalculator,
    private val bidOfferLimitCombiner: BidOfferLimitCombiner,
    private val otcSizeBoundaryCombiner: OtcSizeBoundaryCombiner,
    private val commissionCombiner: CommissionCombiner,
    private val positionValueCalculatorFactory: PositionValueCalculatorFactory,
    private val distanceAwayCombiner: DistanceAwayCombiner,
    private val orderTypeCombiner: OrderTypeCombiner,
    private val estimateChargesResolverFactory: EstimateChargesResolverFactory,
    private val mtfSellProfitLossCombiner: MtfSellProfitLossCombiner,
    private val estimateCostProviderFactory: EstimateCostProviderFactory,
    private val profitLossScaler: Function3<BigDecimal?, BigDecimal, MonetaryAmount, Optional<MonetaryAmount>>
) {

    /**
     * Asks `positionValueCalculatorFactory` for a calculator that fits this detail market data. It
     * then wraps that calculator with the account currency code, the same market data and the
     * `ForeignCurrencyExchanger` object, so closing values can be expressed in the account
     * currency.
     */
    private fun createClosingPositionValueCombiner(
        marketData: MarketData.Detail
    ) = positionValueCalculatorFactory.createCalculator(marketData).let { calculator ->
        ClosingPositionValueCombiner(
            calculator,
            account.currencyIsoCode,
            marketData,
            ForeignCurrencyExchanger
        )
    }

    /**
     * This is the MTF form of the potential value combiner. Its constructor takes the market data
     * before the account currency, which is the reverse of the closing combiner's order, so the
     * arguments must stay in this order.
     */
    private fun createMtfPotentialPositionValueCombiner(
        marketData: MtfMarketData.Detail
    ): MtfPotentialPositionValueCombiner = positionValueCalculatorFactory
        .createCalculator(marketData)
        .let { calculator ->
            MtfPotentialPositionValueCombiner(
                calculator,
                marketData,
                account.currencyIsoCode,
                ForeignCurrencyExchanger
            )
        }

    /**
     * This accepts any `MarketData`, not only a detail. The market data is used only to pick the
     * calculator and is not given to the combiner itself.
     */
    private fun createPotentialPositionValueCombiner(
        marketData: MarketData
    ): PotentialPositionValueCombiner = positionValueCalculatorFactory
        .createCalculator(marketData)
        .let { calculator -> PotentialPositionValueCombiner(calculator, account.currencyIsoCode, ForeignCurrencyExchanger) }

    /**
     * The rates stream is converted to prices for this factory, while `positionDetails` is passed
     * through as it is. The closing value combiner is built from the same `marketData` that the
     * factory receives.
     */
    fun createClosePositionStreamsFactory(
        marketData: MarketData.Detail,
        marginResolver: MarginResolver<ValidClosePositionModel, ClosePositionRequest>,
        ratesStream: Flowable<Rates>,
        positionDetails: Flowable<out PositionDetails>
    ) = ClosePositionStreamsFactory(
        marketData = marketData,
        marginResolver = marginResolver,
        pricesStream = ratesStream.toPriceStream(),
        positionDetails = positionDetails,
        pnlScaler = profitLossScaler,
        commissionCombiner = commissionCombiner,
        bidOfferLimitCombiner = bidOfferLimitCombiner,
        closingPositionValueCombiner = createClosingPositionValueCombiner(marketData)
    )

    /**
     * The estimate cost provider is built from the same market data that the factory gets. Both
     * sides therefore read the same instrument details.
     */
    fun createCreateOrderStreamsFactory(
        marketData: MarketData.Detail,
        marginResolver: MarginResolver<ValidCreateOrderModel, CreateOrderRequest>,
        ratesStream: Flowable<Rates>
    ) = CreateOrderStreamsFactory(
        marketData = marketData,
        estimateCostProvider = estimateCostProviderFactory.createCreateOrderProvider(marketData),
        marginResolver = marginResolver,
        pricesStream = ratesStream.toPriceStream(),
        notionalValueCombiner = notionalValueCombiner,
        otcSizeBoundaryCombiner = otcSizeBoundaryCombiner,
        valuePerPipCalculator = valuePerPipCalculator,
        orderTypeCombiner = orderTypeCombiner
    )

    /**
     * Deleting an OTC order needs only a margin resolver, which takes no model input (`Unit`) and
     * a `DeleteOrderRequest`. No market data or prices are involved.
     */
    fun createDeleteOrderStreamsFactory(
        marginResolver: MarginResolver<Unit, DeleteOrderRequest>
    ) = DeleteOrderStreamsFactory(marginResolver)

    /**
     * `marketData`, `orderRates` and `currency` are used only to build the estimate cost provider
     * and are not passed to the factory. `direction` goes both to that provider and to the
     * factory, so the two agree on the side of the order.
     */
    fun createEditOrderStreamsFactory(
        marginResolver: MarginResolver<ValidEditOrderModel, EditOrderRequest>,
        ratesStream: Flowable<Rates>,
        direction: Direction,
        currency: Currency,
        marketData: MarketData.Detail,
        orderRates: Flowable<OrderRates.Otc>
    ) = EditOrderStreamsFactory(
        estimateCostProvider = estimateCostProviderFactory.createEditOrderProvider(marketData, orderRates, currency, direction),
        marginResolver = marginResolver,
        pricesStream = ratesStream.toPriceStream(),
        direction = direction,
        orderTypeCombiner = orderTypeCombiner
    )

    fun createEditPositionStreamsFactory(
        marketData: MarketData.Detail,
        direction: Direction,
        currency: Currency,
        marginResolver: MarginResolver<ValidEditPositionModel, EditPositionRequest>,
        ratesStream: Flowable<Rates>,
        positionRates: Flowable<out PositionRates>
    ): EditPositionStreamsFactory {
        // One boundaries object is shared by the stop hint and limit hint combiners, so both check
        // against the same scaling factor and dealing rules. The hints are built with
        // `PositionType.EXISTING` because this ticket edits a position that is already open.
        val stopLimitBoundaries = StopLimitBoundaries(marketData.scalingFactor, marketData.dealingRules)
        return EditPositionStreamsFactory(
            pricesStream = ratesStream.toPriceStream(),
            estimateCostProvider = estimateCostProviderFactory.createEditPositionProvider(marketData, currency, positionRates),
            marginResolver = marginResolver,
            positionRates = positionRates,
            direction = direction,
            stopHintCombiner = StopHintCombiner(
                StopHintCalculator(
                    decimalPlacesFactor = marketData.decimalPlacesFactor,
                    boundaries = stopLimitBoundaries,
                    positionType = PositionType.EXISTING
                )
            ),
            limitHintCombiner = LimitHintCombiner(
                decimalPlacesFactor = marketData.decimalPlacesFactor,
                boundaries = stopLimitBoundaries,
                positionType = PositionType.EXISTING
            )
        )
    }

    /**
     * `ratesStream` is a knockout-specific stream. It is converted to prices only for the estimate
     * cost provider, and the unconverted stream is passed to the factory as `ratesStream`. Unlike
     * the plain create position factory, this one also receives the account and the distance away
     * combiner, and it gets no hint or swap combiners.
     */
    fun createKnockoutCreatePositionStreamsFactory(
        marketData: MarketData.Detail,
        ratesStream: Flowable<Rates.Knockout>,
        marginResolver: MarginResolver<ValidCreatePositionModel, CreatePositionRequest>
    ) = KnockoutCreatePositionStreamsFactory(
        marketData = marketData,
        estimateCostProvider = estimateCostProviderFactory.createCreatePositionProvider(marketData, ratesStream.toPriceStream()),
        marginResolver = marginResolver,
        commissionCombiner = commissionCombiner,
        distanceAwayCombiner = distanceAwayCombiner,
        valuePerPipCalculator = valuePerPipCalculator,
        bidOfferLimitCombiner = bidOfferLimitCombiner,
        otcSizeBoundaryCombiner = otcSizeBoundaryCombiner,
        potentialPositionValueCombiner = createPotentialPositionValueCombiner(marketData),
        ratesStream = ratesStream,
        account = account
    )

    /**
     * A new `MtfDealSizeBoundaryCalculator` is made for each call rather than being shared. The
     * exposure stream is passed through unchanged for the factory to combine with prices and
     * margin.
     */
    fun createMtfCreateOrderStreamsFactory(
        mtfMarketData: MtfMarketData.Detail,
        ratesStream: Flowable<Rates.Mtf>,
        marginResolver: MarginResolver<ValidMtfCreateOrderModel, CreateOrderRequest>,
        exposure: Flowable<MtfPositionOrderExposure>
    ): MtfCreateOrderStreamsFactory = MtfCreateOrderStreamsFactory(
        marginResolver = marginResolver,
        mtfMarketData = mtfMarketData,
        estimateChargesResolverFactory = estimateChargesResolverFactory,
        pricesStream = ratesStream.toPriceStream(),
        mtfSellProfitLossCombiner = mtfSellProfitLossCombiner,
        mtfPotentialPositionValueCombiner = createMtfPotentialPositionValueCombiner(mtfMarketData),
        mtfDealSizeBoundaryCalculator = MtfDealSizeBoundaryCalculator(),
        exposure = exposure
    )

    /**
     * This factory receives no rates stream, only the market data, the existing order data, the
     * charges resolver factory and a new MTF potential value combiner. The arguments are
     * positional, so they must follow the constructor's order.
     */
    fun createMtfEditOrderStreamsFactory(
        mtfMarketData: MtfMarketData.Detail,
        mtfOrderData: OrderData.Mtf,
        marginResolver: MarginResolver<ValidMtfEditOrderModel, EditOrderRequest>
    ): MtfEditOrderStreamsFactory {
        return MtfEditOrderStreamsFactory(
            marginResolver,
            mtfMarketData,
            mtfOrderData,
            estimateChargesResolverFactory,
            createMtfPotentialPositionValueCombiner(mtfMarketData)
        )
    }

    fun createCreatePositionStreamsFactory(
        marketData: MarketData.Detail,
        marginResolver: MarginResolver<ValidCreatePositionModel, CreatePositionRequest>,
        ratesStream: Flowable<Rates>,
        swapRatesStream: Flowable<SwapRates>
    ): CreatePositionStreamsFactory {
        // Same shared boundaries arrangement as for editing a position, but the hints use
        // `PositionType.NEW` because this ticket opens a new position.
        val stopLimitBoundaries = StopLimitBoundaries(marketData.scalingFactor, marketData.dealingRules)
        // `ratesStream.toPriceStream()` is called twice, once for the estimate cost provider and
        // once for `pricesStream`. The swap cost combiner reads `swapRatesStream` together with
        // the account, using a `SwapCostCalculator` built from the market's `valueOfOnePip`.
        return CreatePositionStreamsFactory(
            marketData = marketData,
            estimateCostProvider = estimateCostProviderFactory.createCreatePositionProvider(marketData, ratesStream.toPriceStream()),
            marginResolver = marginResolver,
            pricesStream = ratesStream.toPriceStream(),
            commissionCombiner = commissionCombiner,
            notionalValueCombiner = notionalValueCombiner,
            valuePerPipCalculator = valuePerPipCalculator,
            bidOfferLimitCombiner = bidOfferLimitCombiner,
            otcSizeBoundaryCombiner = otcSizeBoundaryCombiner,
            potentialPositionValueCombiner = createPotentialPositionValueCombiner(marketData),
            stopHintCombiner = StopHintCombiner(
                StopHintCalculator(
                    decimalPlacesFactor = marketData.decimalPlacesFactor,
                    boundaries = stopLimitBoundaries,
                    positionType = PositionType.NEW
                )
            ),
            limitHintCombiner = LimitHintCombiner(
                decimalPlacesFactor = marketData.decimalPlacesFactor,
                boundaries = stopLimitBoundaries,
                positionType = PositionType.NEW
            ),
            swapCostCombiner = SwapCostCombiner(
                swapRatesStream = swapRatesStream,
                marketData = marketData,
                account = account,
                foreignCurrencyExchanger = ForeignCurrencyExchanger,
                swapCostCalculator = SwapCostCalculator(marketData.valueOfOnePip)
            )
        )
    }

    /**
     * MTF deletion uses a margin resolver typed `<Unit, Unit>`, so, unlike the OTC delete, it
     * carries neither a model nor a request type.
     */
    fun createMtfDeleteOrderStreamsFactory(
        marginResolver: MarginResolver<Unit, Unit>
    ) = MtfDeleteOrderStreamsFactory(marginResolver)
}
