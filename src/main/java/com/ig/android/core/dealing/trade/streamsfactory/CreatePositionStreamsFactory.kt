/*
 * Assembles the reactive streams a position-creation screen reads from three caller-supplied
 * inputs: the raw model, its validated form and its validation status. Each output is built by
 * mapping one input into the shape an injected combiner or calculator expects, then handing it
 * over together with the fixed market detail and the shared price feed. The factory computes no
 * values itself. Streams that need only editable fields (size, currency, slippage, stop input,
 * direction) come from the raw model. Margin, cost estimates, commission and potential value come
 * from the validated model. One direction stream is built per call and shared by the stop and
 * limit hints.
 */
package com.ig.android.core.dealing.trade.streamsfactory

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.toOptional
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.data.toStopType
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.trade.CreatePositionStreams
import com.ig.android.core.dealing.trade.dealsize.OtcSizeBoundaryCombiner
import com.ig.android.core.dealing.trade.dealsize.SizeBoundary
import com.ig.android.core.dealing.trade.estimate.EstimateCostProvider
import com.ig.android.core.dealing.trade.margin.MarginResolver
import com.ig.android.core.dealing.trade.notional.NotionalValueCombiner
import com.ig.android.core.dealing.trade.notional.NotionalValueInput
import com.ig.android.core.dealing.trade.perpip.ValuePerPipCalculator
import com.ig.android.core.dealing.trade.perpip.ValuePerPipInput
import com.ig.android.core.dealing.trade.positions.bidofferlimit.BidOfferLimit
import com.ig.android.core.dealing.trade.positions.bidofferlimit.BidOfferLimitCombiner
import com.ig.android.core.dealing.trade.positions.bidofferlimit.BidOfferLimitInput
import com.ig.android.core.dealing.trade.positions.commission.CommissionCombiner
import com.ig.android.core.dealing.trade.positions.commission.Commission
import com.ig.android.core.dealing.trade.positions.commission.OpeningCommissionInput
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.requests.CreatePositionRequest
import com.ig.android.core.dealing.trade.positions.hint.LimitHintCombiner
import com.ig.android.core.dealing.trade.positions.hint.StopHintCombiner
import com.ig.android.core.dealing.trade.positions.positionvalue.PotentialPositionValueCombiner
import com.ig.android.core.dealing.trade.positions.positionvalue.PotentialPositionValueInput
import com.ig.android.core.dealing.trade.swap.SwapCostCombiner
import com.ig.android.core.dealing.trade.swap.SwapCostInput
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.instruments.data.Prices
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Holds one market's detail and one price feed, so every stream built by an instance is tied to
 * that single market.
 */
class CreatePositionStreamsFactory(
    private val marketData: MarketData.Detail,
    private val estimateCostProvider: EstimateCostProvider<ValidCreatePositionModel>,
    private val marginResolver: MarginResolver<ValidCreatePositionModel, CreatePositionRequest>,
    private val pricesStream: Flowable<Prices>,
    private val commissionCombiner: CommissionCombiner,
    private val notionalValueCombiner: NotionalValueCombiner,
    private val valuePerPipCalculator: ValuePerPipCalculator,
    private val bidOfferLimitCombiner: BidOfferLimitCombiner,
    private val otcSizeBoundaryCombiner: OtcSizeBoundaryCombiner,
    private val potentialPositionValueCombiner: PotentialPositionValueCombiner,
    private val stopHintCombiner: StopHintCombiner,
    private val limitHintCombiner: LimitHintCombiner,
    private val swapCostCombiner: SwapCostCombiner
) {

    /**
     * Each call builds a fresh set of streams, including its own shared direction stream. The
     * validation status stream is passed through unchanged.
     */
    fun createStreams(
        model: Observable<CreatePositionModel>,
        validModel: Observable<Optional<ValidCreatePositionModel>>,
        modelValidationStatus: Observable<ModelValidationStatus>
    ): CreatePositionStreams {
        // Built once before the result is assembled, so the stop hint and the limit hint subscribe
        // through the same replayed upstream instead of each mapping the model separately.
        val direction = buildDirectionStream(model)

        return CreatePositionStreams(
            margin = marginResolver.resolve(validModel),
            validation = modelValidationStatus,
            stopEstimateCost = estimateCostProvider.estimateCosts(validModel),
            limitEstimateCost = estimateCostProvider.estimateCostsLatest(validModel),
            potentialPositionValue = buildPotentialValueStream(validModel),
            notionalValue = buildNotionalValueStream(model),
            valuePerPip = buildValuePerPipStream(model),
            bidOfferLimit = buildBidOfferLimitStream(model),
            sizeBoundary = buildSizeBoundaryStream(model),
            commission = buildCommissionStream(validModel),
            stopHint = buildStopHintStream(model, direction),
            limitHint = limitHintCombiner.combine(pricesStream, direction),
            swapCost = swapCostCombiner.streamCosts(model.map { SwapCostInput.createOptional(it.size, it.direction) })
        )
    }

    private fun buildStopHintStream(
        model: Observable<CreatePositionModel>,
        direction: Flowable<Optional<Direction>>
    ): Flowable<String> {
        // The stop hint always receives Empty for the limit rates. Flowable.just emits that single
        // value and then completes.
        val limit = Flowable.just<Optional<PositionRates>>(Empty)
        // Re-evaluated on every model emission, so changing the stop input updates the hint's stop
        // type.
        val stopType = model.map { it.stopInput.toStopType().toOptional() }
        return stopHintCombiner.combine(pricesStream, limit, stopType, direction)
    }

    private fun buildCommissionStream(
        validModel: Observable<Optional<ValidCreatePositionModel>>
    ): Flowable<Commission> {
        // The Optional is handed to fromValidModel as is, so an emission from a currently invalid
        // model still produces an input rather than being filtered out here.
        val inputs = validModel.map { OpeningCommissionInput.fromValidModel(it) }
        return commissionCombiner.combineOpening(inputs, marketData, pricesStream)
    }

    private fun buildSizeBoundaryStream(
        model: Observable<CreatePositionModel>
    ): Observable<Optional<SizeBoundary>> {
        // Only the currency varies with the model. The unit and dealing rules are read once from
        // the market detail captured by this factory.
        return otcSizeBoundaryCombiner.observeBoundary(
            model.map { it.currency.toOptional() },
            marketData.unit,
            marketData.dealingRules
        )
    }

    private fun buildBidOfferLimitStream(
        model: Observable<CreatePositionModel>
    ): Flowable<Optional<BidOfferLimit>> {
        val inputs = model.map {
            // Slippage is nullable, so ptsValue is null when no slippage is set, and fromPoints
            // receives that null.
            val ptsValue = it.slippage?.ptsValue
            BidOfferLimitInput.fromPoints(ptsValue, marketData)
        }
        return bidOfferLimitCombiner.combineInputs(inputs, pricesStream)
    }

    private fun buildValuePerPipStream(
        model: Observable<CreatePositionModel>
    ): Flowable<Optional<MonetaryAmount>> {
        // Size and currency are read from every model emission, so changing either one re-runs the
        // calculation.
        val inputs = model.map { ValuePerPipInput.optionalOf(it.size, it.currency) }
        return valuePerPipCalculator.calculate(inputs, marketData)
    }

    private fun buildNotionalValueStream(
        model: Observable<CreatePositionModel>
    ): Flowable<Optional<MonetaryAmount>> {
        // Only size feeds the notional value, so changes to other model fields still emit a new
        // input with the same size.
        val inputs = model.map { NotionalValueInput.fromNullable(it.size) }
        return notionalValueCombiner.combine(inputs, marketData)
    }

    private fun buildPotentialValueStream(
        validModel: Observable<Optional<ValidCreatePositionModel>>
    ): Flowable<Optional<MultipleCurrencyAmount>> {
        return potentialPositionValueCombiner.combinePositionValues(
            validModel.map { PotentialPositionValueInput.fromOptionalModel(it) },
            pricesStream
        )
    }

    /**
     * Shared stream of the model's direction that replays the latest value to new subscribers.
     */
    private fun buildDirectionStream(
        model: Observable<CreatePositionModel>
    ): Flowable<Optional<Direction>> {
        // LATEST keeps only the newest direction when downstream is slow. For example, if two
        // direction changes arrive before the consumer can take one, only the second is delivered.
        // refCount connects on the first subscriber and disconnects when the last one leaves, so a
        // later resubscription maps the model again.
        return model
            .map { it.direction.toOptional() }
            .toFlowable(BackpressureStrategy.LATEST)
            .replay(1)
            .refCount()
    }
}
