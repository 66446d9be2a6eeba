/*
 * Builds the reactive streams a close-position ticket shows, from the user's edited close model
 * and its validated form. Market data, live prices and position details are fixed for each factory
 * instance, and every derived stream pairs one of these shared sources with a model stream. Each
 * private extension maps a model stream into a combiner's input, or computes its own result in the
 * case of profit and loss. createStreams then gathers the results, with the resolved margin and
 * the validation status passed in, into one ClosePositionStreams.
 */
package com.ig.android.core.dealing.trade.streamsfactory

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.trade.ClosePositionStreams
import com.ig.android.core.dealing.trade.margin.MarginResolver
import com.ig.android.core.dealing.trade.positions.bidofferlimit.BidOfferLimit
import com.ig.android.core.dealing.trade.positions.bidofferlimit.BidOfferLimitCombiner
import com.ig.android.core.dealing.trade.positions.bidofferlimit.BidOfferLimitInput
import com.ig.android.core.dealing.trade.positions.commission.ClosingCommissionInput
import com.ig.android.core.dealing.trade.positions.commission.Commission
import com.ig.android.core.dealing.trade.positions.commission.CommissionCombiner
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.requests.ClosePositionRequest
import com.ig.android.core.dealing.trade.positions.positionvalue.ClosingPositionValueCombiner
import com.ig.android.core.dealing.trade.positions.positionvalue.ClosingPositionValueInput
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.instruments.data.Prices
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import java.math.BigDecimal

@SuppressWarnings("LongParameterList")
internal class ClosePositionStreamsFactory(
    private val marketData: MarketData.Detail,
    private val marginResolver: MarginResolver<ValidClosePositionModel, ClosePositionRequest>,
    private val pricesStream: Flowable<Prices>,
    private val positionDetails: Flowable<out PositionDetails>,
    private val pnlScaler: (BigDecimal?, BigDecimal, MonetaryAmount) -> Optional<MonetaryAmount>,
    private val commissionCombiner: CommissionCombiner,
    private val bidOfferLimitCombiner: BidOfferLimitCombiner,
    private val closingPositionValueCombiner: ClosingPositionValueCombiner
) {
    fun createStreams(
        model: Observable<ClosePositionModel>,
        validModel: Observable<Optional<ValidClosePositionModel>>,
        validationStatusStream: Observable<ModelValidationStatus>
    ): ClosePositionStreams {

        // Margin is worked out only from the validated model, so it reacts to valid edits and not
        // to every raw change.
        val margin = marginResolver.resolve(validModel)
        val pnl = model.createPnlStream()
        val bidOfferLimit = model.createBidOfferLimitStream()
        val closingValue = validModel.createClosingPositionValueStream()
        val commission =
            validModel.createCommissionStream()

        // The arguments are positional, so their order must follow the ClosePositionStreams
        // constructor's parameter order.
        return ClosePositionStreams(
            margin,
            validationStatusStream,
            bidOfferLimit,
            closingValue,
            commission,
            pnl
        )
    }

    private fun Observable<ClosePositionModel>.createBidOfferLimitStream()
            : Flowable<Optional<BidOfferLimit>> {
        // A null slippage is passed to fromPoints as null rather than skipped, so each model
        // emission produces an input. The combiner joins these inputs with the live prices.
        return bidOfferLimitCombiner.combineInputs(
            this.map { model ->
                BidOfferLimitInput.fromPoints(model.slippage?.ptsValue, marketData)
            }, pricesStream
        )
    }

    /**
     * The validated model is mapped as an Optional, including empty ones, so fromModel decides
     * what an invalid model contributes to the closing value.
     */
    private fun Observable<Optional<ValidClosePositionModel>>
            .createClosingPositionValueStream(): Flowable<Optional<MultipleCurrencyAmount>> =
        closingPositionValueCombiner.combine(this.map { ClosingPositionValueInput.fromModel(it) }, positionDetails)

    private fun Observable<ClosePositionModel>.createPnlStream()
            : Flowable<Optional<MonetaryAmount>> {
        // LATEST keeps only the newest model when downstream is slow. switchMap drops the previous
        // position-details subscription on each new model, so results always use the latest
        // closing size. distinctUntilChanged then suppresses position updates that leave the
        // scaled amount equal to the last one.
        return this.toFlowable(BackpressureStrategy.LATEST).switchMap { closePosition ->
            positionDetails.map { positionDetail ->
                pnlScaler(
                    closePosition.closingSize,
                    positionDetail.positionRates.size,
                    positionDetail.profitLoss.tradeCurrency
                )
            }
        }.distinctUntilChanged()
    }

    /**
     * Commission for closing needs market data and position details in addition to the validated
     * model.
     */
    private fun Observable<Optional<ValidClosePositionModel>>
            .createCommissionStream(): Flowable<Commission> =
        commissionCombiner.combineClosing(this.map { ClosingCommissionInput.fromModel(it) }, marketData, positionDetails)
}
