/*
 * Assembles the streams an MTF create-order screen observes, from the raw order model, its
 * validated form and the validation status. Margin, estimated charges and potential position value
 * use the validated Optional model. Sell profit/loss and size boundaries use the raw model. The
 * injected pricesStream feeds both potential value and sell profit/loss. The exposure Flowable
 * feeds two outputs: its position rates go into sell profit/loss, and its remaining size decides
 * the deal restriction.
 */
package com.ig.android.core.dealing.trade.streamsfactory

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.MtfCreateOrderStreams
import com.ig.android.core.dealing.trade.availability.DealRestriction
import com.ig.android.core.dealing.trade.charges.EstimateChargesResolverFactory
import com.ig.android.core.dealing.trade.charges.data.EstimateCharges
import com.ig.android.core.dealing.trade.dealsize.MtfDealSizeBoundaryCalculator
import com.ig.android.core.dealing.trade.margin.MarginResolver
import com.ig.android.core.dealing.trade.orders.data.MtfPositionOrderExposure
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidMtfCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.requests.CreateOrderRequest
import com.ig.android.core.dealing.trade.orders.profitloss.MtfSellProfitLossCombiner
import com.ig.android.core.dealing.trade.positions.positionvalue.MtfPotentialPositionValueCombiner
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler
import com.ig.android.core.instruments.data.Prices
import io.reactivex.Flowable
import io.reactivex.Observable
import java.math.BigDecimal

/**
 * Creates the stream manager for MTF create order model
 */
internal class MtfCreateOrderStreamsFactory(
    private val marginResolver: MarginResolver<ValidMtfCreateOrderModel, CreateOrderRequest>,
    private val mtfMarketData: MtfMarketData.Detail,
    private val estimateChargesResolverFactory: EstimateChargesResolverFactory,
    private val pricesStream: Flowable<Prices>,
    private val mtfSellProfitLossCombiner: MtfSellProfitLossCombiner,
    private val mtfPotentialPositionValueCombiner: MtfPotentialPositionValueCombiner,
    private val mtfDealSizeBoundaryCalculator: MtfDealSizeBoundaryCalculator,
    private val exposure: Flowable<MtfPositionOrderExposure>
) {

    /**
     * Every call wires fresh streams from the given inputs. The validation stream is passed
     * through unchanged.
     */
    fun createStreams(
        model: Observable<MtfCreateOrderModel>,
        validModel: Observable<Optional<ValidMtfCreateOrderModel>>,
        validationStatusStream: Observable<ModelValidationStatus>
    ): MtfCreateOrderStreams = MtfCreateOrderStreams(
        margin = marginResolver.resolve(validModel),
        validation = validationStatusStream,
        estimateCharges = estimateChargesStream(validModel),
        potentialPositionValue = mtfPotentialPositionValueCombiner.combineCreateOrders(
            userInput = validModel,
            prices = pricesStream
        ),
        sellProfitLoss = mtfSellProfitLossCombiner.combineProfitLoss(
            modelStream = model,
            pricesStream = pricesStream,
            positionRatesStream = positionRatesStream(exposure),
            mtfMarketData = mtfMarketData
        ),
        sizeBoundary = mtfDealSizeBoundaryCalculator.observeBoundaries(model),
        dealRestrictions = dealRestrictionStream()
    )

    /**
     * Derives the restriction flag from each exposure update, independently of the order model.
     */
    private fun dealRestrictionStream(): Flowable<DealRestriction> {
        // distinctUntilChanged suppresses repeated flags, so subscribers are notified only when
        // the flag flips. The scheduler switch applies only to those changes.
        return exposure
            .map {
                // The flag is true whenever calculateRemainingSize returns more than zero, and
                // false at zero or below. For example, a remaining size of 5 gives true, and 0
                // gives false.
                val isMarketClosed = MtfDealSizeBoundaryCalculator.calculateRemainingSize(it) > BigDecimal.ZERO
                // The boolean is the only data passed to DealRestriction.
                DealRestriction(isMarketClosed)
            }
            .distinctUntilChanged()
            .switchToMainScheduler()
    }

    private fun positionRatesStream(
        rawExposureStream: Flowable<MtfPositionOrderExposure>
    ): Flowable<Optional<PositionRates.Mtf>> {
        // Each exposure is mapped to its Optional position rates with no filtering, so empty
        // Optionals still reach the profit/loss combiner.
        return rawExposureStream.map { it.positionRates }
    }

    /**
     * Builds a create-order charges resolver for this market and the validated order stream, then
     * exposes its charges as an Observable.
     */
    private fun estimateChargesStream(createOrderStream: Observable<Optional<ValidMtfCreateOrderModel>>): Observable<EstimateCharges> {
        return estimateChargesResolverFactory.createCreateResolver(
            mtfMarketData = mtfMarketData,
            input = createOrderStream
        ).observeCharges()
    }
}
