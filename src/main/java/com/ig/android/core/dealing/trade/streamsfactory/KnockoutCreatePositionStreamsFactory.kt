/*
 * Builds the set of reactive streams a knockout create-position screen observes, from a raw model
 * stream, a validated-model stream and a validation-status stream. Each output stream comes from
 * one injected combiner, calculator or resolver, fed with the relevant slice of the model plus the
 * fixed market data. Streams that need live prices share one ratesStream: some take it raw and
 * others take it through toPriceStream. All wiring happens eagerly inside createStreams, so the
 * knockout-data lookup runs, and can throw, as soon as the streams are requested.
 */
package com.ig.android.core.dealing.trade.streamsfactory

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.toOptional
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.account.isSingapore
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams
import com.ig.android.core.dealing.trade.dealsize.OtcSizeBoundaryCombiner
import com.ig.android.core.dealing.trade.dealsize.SizeBoundary
import com.ig.android.core.dealing.trade.estimate.EstimateCostProvider
import com.ig.android.core.dealing.trade.knockouts.DistanceAwayCombiner
import com.ig.android.core.dealing.trade.margin.MarginResolver
import com.ig.android.core.dealing.trade.perpip.ValuePerPipCalculator
import com.ig.android.core.dealing.trade.perpip.ValuePerPipInput
import com.ig.android.core.dealing.trade.positions.bidofferlimit.BidOfferLimitCombiner
import com.ig.android.core.dealing.trade.positions.bidofferlimit.BidOfferLimitInput
import com.ig.android.core.dealing.trade.positions.commission.CommissionCombiner
import com.ig.android.core.dealing.trade.positions.commission.OpeningCommissionInput
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.requests.CreatePositionRequest
import com.ig.android.core.dealing.trade.positions.positionvalue.PotentialPositionValueCombiner
import com.ig.android.core.dealing.trade.positions.positionvalue.PotentialPositionValueInput
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.toPriceStream
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Class constructing [KnockoutCreatePositionStreams] object given the appropriate dependencies.
 */
internal class KnockoutCreatePositionStreamsFactory(
    private val marketData: MarketData.Detail,
    private val estimateCostProvider: EstimateCostProvider<ValidCreatePositionModel>,
    private val marginResolver: MarginResolver<ValidCreatePositionModel, CreatePositionRequest>,
    private val commissionCombiner: CommissionCombiner,
    private val distanceAwayCombiner: DistanceAwayCombiner,
    private val valuePerPipCalculator: ValuePerPipCalculator,
    private val bidOfferLimitCombiner: BidOfferLimitCombiner,
    private val otcSizeBoundaryCombiner: OtcSizeBoundaryCombiner,
    private val potentialPositionValueCombiner: PotentialPositionValueCombiner,
    private val ratesStream: Flowable<Rates.Knockout>,
    private val account: Account
) {

    /**
     * Streams that read fields which may be unset while editing (size, currency, slippage,
     * knockout level) take the raw model. Margin, costs, position value and commission take the
     * validated model, wrapped in Optional. All price-dependent streams share ratesStream, which
     * is also exposed unchanged as rates.
     */
    fun createStreams(
        model: Observable<CreatePositionModel>,
        validModel: Observable<Optional<ValidCreatePositionModel>>,
        modelValidationStatus: Observable<ModelValidationStatus>
    ): KnockoutCreatePositionStreams = KnockoutCreatePositionStreams(
        validation = modelValidationStatus,
        margin = marginResolver.resolve(validModel),
        stopEstimateCost = estimateCostProvider.estimateCosts(validModel),
        limitEstimateCost = estimateCostProvider.estimateCostsLatest(validModel),
        sizeBoundary = sizeBoundaryStream(model),
        bidOfferLimit = bidOfferLimitStream(model),
        potentialPositionValue = potentialPositionValueStream(validModel),
        valuePerPip = valuePerPipStream(model),
        rates = ratesStream,
        distanceAway = distanceAwayStream(model),
        commission = commissionStream(validModel)
    )

    /**
     * The force-unwrap of knockoutData throws while createStreams is still building its result if
     * the market has no knockout data, so this factory assumes a knockout market. Each model
     * emission becomes an Optional knockout level, which is empty while the level is unset. The
     * Observable is turned into a Flowable that keeps only the latest level under backpressure, so
     * a fast typist's intermediate levels can be dropped but the newest always reaches the
     * combiner alongside the raw rates.
     */
    private fun distanceAwayStream(model: Observable<CreatePositionModel>) = distanceAwayCombiner.distanceAwayStream(
        marketData.knockoutData!!.knockoutType,
        model.map { it.knockoutLevel.toOptional() }.toFlowable(BackpressureStrategy.LATEST),
        ratesStream
    )

        /**
         * Each Optional valid model, including an empty one, is turned into an
         * OpeningCommissionInput through fromValidModel. The combiner pairs it with the fixed
         * market data and the price view of ratesStream.
         */
        private fun commissionStream(validModel: Observable<Optional<ValidCreatePositionModel>>) = commissionCombiner
            .combineOpening(
                commissionInput = validModel.map { OpeningCommissionInput.fromValidModel(it) },
                marketData = marketData,
                pricesStream = ratesStream.toPriceStream()
            )

        /**
         * The slippage points are passed as null when the model has no slippage set. Every model
         * emission produces a new input, which the combiner pairs with the price view of
         * ratesStream.
         */
        private fun bidOfferLimitStream(model: Observable<CreatePositionModel>) = bidOfferLimitCombiner.combineInputs(
            userInput = model.map { BidOfferLimitInput.fromPoints(it.slippage?.ptsValue, marketData) },
            prices = ratesStream.toPriceStream()
        )

        /**
         * Size and currency are read from the raw model on every emission, so this stream updates
         * while either is still being edited. The market data is passed once and is not a stream.
         */
        private fun valuePerPipStream(model: Observable<CreatePositionModel>) =
            valuePerPipCalculator.calculate(model.map { ValuePerPipInput.optionalOf(it.size, it.currency) }, marketData)

        /**
         * The Singapore check runs once, when createStreams is called, and does not react to later
         * account changes.
         */
        private fun potentialPositionValueStream(validModel: Observable<Optional<ValidCreatePositionModel>>): Flowable<Optional<MultipleCurrencyAmount>> =
            if (account.isSingapore()) {
                // A never-emitting, never-completing Flowable means subscribers receive no value
                // at all, not even an empty Optional.
                Flowable.never()
            } else {
                // Each Optional valid model is converted to a position-value input and combined
                // with the price view of ratesStream.
                potentialPositionValueCombiner.combinePositionValues(
                    userInput = validModel.map { PotentialPositionValueInput.fromOptionalModel(it) },
                    prices = ratesStream.toPriceStream()
                )
            }

        /**
         * The boundary depends only on the model's currency and the market's static unit and
         * dealing rules. It does not depend on prices, which is why it stays an Observable rather
         * than joining ratesStream.
         */
        private fun sizeBoundaryStream(model: Observable<CreatePositionModel>): Observable<Optional<SizeBoundary>> = otcSizeBoundaryCombiner.observeBoundary(
            userInput = model.map { it.currency.toOptional() },
            unit = marketData.unit,
            dealingRules = marketData.dealingRules
        )
    }
