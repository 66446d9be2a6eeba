/*
 * Validates edits to the stop and limit of an open position, whether individual or aggregated. The
 * superclass is given the consistency, market-status and OTC price strategies plus
 * EditPositionRatesGetter. This class adds two functions. businessModelConverter turns a raw
 * EditPositionModel into a ValidEditPositionModel with mapped stop and limit levels and the
 * constructor's direction. businessModelValidator runs the business rules on that converted type.
 * Because direction comes from the constructor rather than the model, nothing in the edit model
 * can alter it.
 */
package com.ig.android.core.dealing.trade.validation.positions

import com.ig.android.core.dealing.data.LimitMapper
import com.ig.android.core.dealing.data.StopMapper
import com.ig.android.core.dealing.markets.data.DealingRules
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidEditPositionModel
import com.ig.android.core.dealing.trade.validation.AbstractModelValidator
import com.ig.android.core.dealing.trade.validation.EditCompareFunctionsFactory
import com.ig.android.core.dealing.trade.validation.MarketStatusValidatorFactory
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.NothingToEditValidator
import com.ig.android.core.dealing.trade.validation.buildStatus
import com.ig.android.core.dealing.trade.validation.positions.business.EditPositionStopLimitValidator
import com.ig.android.core.dealing.trade.validation.positions.consistency.EditPositionModelConsistencyValidator
import com.ig.android.core.dealing.trade.validation.price.PricesValidationStrategyFactory
import java.math.BigDecimal

/**
 * Validation rules for EditPosition:
 *
 * edit functionality does not allow to change dealing direction.
 * specific validation rules for EditPositionModel:
 * - nothingToEdit validation rule: check if there are any changes between currently
 * set stop and limit and the state provided in an EditPositionModel object
 * - stop and limit level rules
 * - editing aggregated positions without any deals is rejected
 */
class EditPositionValidator(
    private val stopMapper: StopMapper,
    private val limitMapper: LimitMapper,
    direction: Direction,
    dealingRules: DealingRules,
    scalingFactor: BigDecimal
) : AbstractModelValidator<EditPositionModel, ValidEditPositionModel>(
    modelConsistencyValidator = EditPositionModelConsistencyValidator(dealingRules),
    marketStatusValidator = MarketStatusValidatorFactory.tradeableEditValidator,
    pricesValidationStrategy = PricesValidationStrategyFactory.otc(),
    ratesExtractor = EditPositionRatesGetter
) {
    /**
     * Validates stop and limit levels against the dealing rules, using the scaling factor.
     */
    private val stopLimitValidator: EditPositionStopLimitValidator =
        EditPositionStopLimitValidator(dealingRules, scalingFactor)

    /**
     * Built from three parts: OtcRatesGetter to read the position's OTC rates,
     * NothingToEditSupplier as the error to report, and positionEditComparator as the comparison
     * that decides whether anything changed.
     */
    private val nothingToEditValidator: NothingToEditValidator<PositionRates.Otc, ValidEditPositionModel> = NothingToEditValidator(
        extractor = OtcRatesGetter,
        nothingToEditFactory = NothingToEditSupplier,
        compareFunction = EditCompareFunctionsFactory.positionEditComparator
    )

    /**
     * Bound method reference, giving this check the same model-to-status shape as
     * emptyAggregatedCheck inside businessModelValidator.
     */
    private val nothingToEditCheck: (ValidEditPositionModel) -> ModelValidationStatus = nothingToEditValidator::validate

    /**
     * Model-to-status function that flags aggregated edits carrying no deal ids.
     */
    private val emptyAggregatedCheck = EmptyAggregatedCheckFunction

    /**
     * This when has no else branch, so it compiles only while Individual and Aggregated are every
     * subtype. A new subtype needs its own branch here. Both branches build the stop from its
     * type, level and trailing increment and distance.
     */
    override val businessModelConverter: (EditPositionModel) -> ValidEditPositionModel = { model ->
        when (model) {
            is EditPositionModel.Individual -> {
                // Assumes rates and positionRates are already non-null; the !! operator throws
                // NullPointerException if either is null.
                ValidEditPositionModel.Individual(
                    rates = model.rates!!,
                    limitLevel = limitMapper.levelFromDecimal(model.limitLevel),
                    stopLevel = stopMapper.createLevel(model.stopType, model.stopLevel, model.trailingIncrement, model.trailingDistance),
                    direction = direction,
                    positionRates = model.positionRates!!
                )
            }
            is EditPositionModel.Aggregated -> {
                // Unlike Individual, carries the model's remove-all-limits and remove-all-stops
                // flags into the valid model.
                ValidEditPositionModel.Aggregated(
                    rates = model.rates!!,
                    limitLevel = limitMapper.levelFromDecimal(model.limitLevel),
                    stopLevel = stopMapper.createLevel(model.stopType, model.stopLevel, model.trailingIncrement, model.trailingDistance),
                    direction = direction,
                    positionRates = model.positionRates!!,
                    isRemoveAllLimits = model.removeAllLimits,
                    isRemoveAllStops = model.removeAllStops
                )
            }
        }
    }

    /**
     * Every check is evaluated in turn and each status is added to one builder, so no check
     * prevents the others from running.
     */
    override val businessModelValidator: (ValidEditPositionModel) -> ModelValidationStatus = { model ->
        buildStatus {
            this.addStatus(nothingToEditCheck(model))
            this.addStatus(stopLimitValidator.validateStopLevel(model))
            this.addStatus(stopLimitValidator.validateLimitLevel(model))
            // Adds an error only for an aggregated model whose positionRates has an empty dealIds
            // list.
            this.addStatus(emptyAggregatedCheck(model))
        }
    }
}
