/*
 * Validates a request to close a trading position by first turning the raw model into a fully
 * populated one and then applying close-specific business rules to it. The base validator is given
 * the consistency check, a tradeable-market check, OTC price checks and a function that pulls the
 * rates from the model. This class adds the converter and the business validator. The converter
 * maps the slippage into an order type and a point distance. The business validator merges the
 * statuses of four independent checks into one.
 */
package com.ig.android.core.dealing.trade.validation.positions

import com.ig.android.core.dealing.data.api.SlippageMapper
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidClosePositionModel
import com.ig.android.core.dealing.trade.validation.AbstractModelValidator
import com.ig.android.core.dealing.trade.validation.MarketStatusValidatorFactory
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.buildStatus
import com.ig.android.core.dealing.trade.validation.positions.consistency.ClosePositionModelConsistencyValidator
import com.ig.android.core.dealing.trade.validation.price.PricesValidationStrategyFactory
import java.math.BigDecimal

/**
 * The slippage mapper is used only by the converter, to derive the order type and points for the
 * valid model.
 */
class ClosePositionValidator(
        private val slippageMapper: SlippageMapper
) : AbstractModelValidator<ClosePositionModel, ValidClosePositionModel>(
        modelConsistencyValidator = ClosePositionModelConsistencyValidator,
        marketStatusValidator = MarketStatusValidatorFactory.tradeableValidator,
        pricesValidationStrategy = PricesValidationStrategyFactory.otc(),
        ratesExtractor = { it.rates }
) {
    private val sizeZeroValidator: (ValidClosePositionModel) -> ModelValidationStatus = { closePositionModel ->
        with(closePositionModel) {
            buildStatus {
                // Fails on zero or negative sizes. For example, a closing size of 0 yields an
                // error carrying "0".
                addIfTrue(closingSize <= BigDecimal.ZERO) {
                    ModelValidationStatus.Error.ClosePosition.ClosingSizeZeroOrSmaller(closingSize = closingSize.toPlainString())
                }
            }
        }
    }
    private val sizeExceedsValidator: (ValidClosePositionModel) -> ModelValidationStatus = { closePositionModel ->
        with(closePositionModel) {
            buildStatus {
                // The comparison is strict, so closing exactly the whole position passes. Closing
                // 5 against a position size of 3 fails and reports "5" and "3".
                addIfTrue(closingSize > positionRates.size) {
                    ModelValidationStatus.Error.ClosePosition.ClosingSizeExceedsPositionSize(closingSize.toPlainString(), positionRates.size.toPlainString())
                }
            }
        }
    }
    private val pointsValidator: (ValidClosePositionModel) -> ModelValidationStatus = { closePositionModel ->
        buildStatus {
            // Only LIMIT orders check the points. Other order types add nothing, so their points
            // value may be null.
            if (closePositionModel.orderType == PositionOrderType.LIMIT) {
                // For a LIMIT order the points are required to be present, and a null here throws.
                val pointsThroughCurrentPrice = closePositionModel.pointsThroughCurrentPrice!!
                addIfTrue(
                        pointsThroughCurrentPrice <= BigDecimal.ZERO
                ) {
                    ModelValidationStatus.Error.ClosePosition.PointsThroughCurrentPriceZeroOrSmaller(pointsThroughCurrentPrice.toPlainString())
                }
            }
        }
    }

    private val emptyAggregatedValidator: (ValidClosePositionModel) -> ModelValidationStatus = {
        buildStatus {
            // Only an aggregated close with no deal IDs fails. An individual close always passes
            // this check.
            addIfTrue(
                    it is ValidClosePositionModel.Aggregated &&
                            it.positionRates.dealIds.isEmpty()
            ) {
                ModelValidationStatus.Error.ClosePosition.ClosingEmptyAggregatedPositions
            }
        }
    }

    // Slippage is mapped once, before branching, so both variants get the same order type and
    // points. A null slippage, rates, closing size, time in force or position rates throws on its
    // `!!`.
    override val businessModelConverter: (ClosePositionModel) -> ValidClosePositionModel = { model ->
        val (type, equivalentPoints) = slippageMapper.mapSlippage(model.slippage!!)
        when (model) {
            is ClosePositionModel.Individual -> {
                model.run {
                    ValidClosePositionModel.Individual(
                            rates = rates!!,
                            closingSize = closingSize!!,
                            orderType = type,
                            pointsThroughCurrentPrice = equivalentPoints,
                            timeInForce = positionTimeInForce!!,
                            positionRates = positionRates!!
                    )
                }
            }
            is ClosePositionModel.Aggregated -> {
                model.run {
                    ValidClosePositionModel.Aggregated(
                            rates = rates!!,
                            closingSize = closingSize!!,
                            orderType = type,
                            pointsThroughCurrentPrice = equivalentPoints,
                            timeInForce = positionTimeInForce!!,
                            positionRates = positionRates!!
                    )
                }
            }
        }
    }
    // All four checks run every time with no short-circuit, so several errors can be reported
    // together.
    override val businessModelValidator: (ValidClosePositionModel) -> ModelValidationStatus = {
        buildStatus {
            addStatus(sizeZeroValidator(it))
            addStatus(sizeExceedsValidator(it))
            addStatus(pointsValidator(it))
            addStatus(emptyAggregatedValidator(it))
        }
    }
}
