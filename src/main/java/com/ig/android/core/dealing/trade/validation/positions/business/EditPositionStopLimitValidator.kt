/*
 * Validates the stop and limit levels a user sets when editing an open position, and returns a
 * ModelValidationStatus for each. validateLimitLevel and validateStopLevel are the two public
 * entry points. Each one takes the model's price for an existing position in its direction. It
 * then passes the level to validators built from a single StopLimitValidatorFactory that shares
 * the scaling factor and dealing rules. Stop checks are combined through buildStatus, and the
 * trailing-stop checks are added only when the new stop is trailing. The private objects build
 * edit-position error types from a value string and a bound string.
 */
package com.ig.android.core.dealing.trade.validation.positions.business

import com.ig.android.core.dealing.data.AggregatedStop
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.markets.data.DealingRules
import com.ig.android.core.dealing.trade.positions.data.models.ValidEditPositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidEditPositionModel.Aggregated
import com.ig.android.core.dealing.trade.positions.data.models.ValidEditPositionModel.Individual
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.StopLimitValidatorFactory
import com.ig.android.core.dealing.trade.validation.buildStatus
import com.ig.android.core.dealing.utils.PositionType
import com.ig.android.core.dealing.utils.StopComparator
import com.ig.android.core.dealing.utils.extensions.getPositionPrice
import com.ig.android.core.dealing.utils.extensions.isLevelGuaranteed

import java.math.BigDecimal

/**
 * scalingFactor goes to the factory and is also used directly by the combined trailing check,
 * where it multiplies a raw price difference.
 */
class EditPositionStopLimitValidator(
    dealingRules: DealingRules,
    private val scalingFactor: BigDecimal
) {
    /**
     * The validators below are built once from this factory. The level validator is the exception:
     * checkStopLevel builds it on each call because it depends on the position's current stop.
     */
    private val validatorFactory = StopLimitValidatorFactory(scalingFactor, dealingRules)

    /**
     * The trailing increment is checked only against a lower bound, so it has no too-high error.
     */
    private val trailingStopStepValidator = validatorFactory.createBelowMinValidator(
        TrailingStopStepTooLowFactory
    )

    /**
     * Checks the trailing distance against both bounds and reports either a too-high or a too-low
     * error.
     */
    private val trailingStopDistanceValidator = validatorFactory.createSpreadValidator(
        TrailingStopDistanceTooHighFactory,
        TrailingStopDistanceTooLowFactory
    )

    /**
     * Shared by every validateLimitLevel call and given both limit error builders.
     */
    private val limitLevelValidator = validatorFactory.createMaximumValidator(
        LimitLevelTooHighFactory,
        LimitLevelTooLowFactory
    )

    // The scaled gap between price and stop level must stay below step plus distance.
    private fun checkTrailingStopStepAndDistance(
        trailing: Stop.Level.Trailing,
        price: BigDecimal
    ): ModelValidationStatus {

        // Worked example: price 100.5, level 100.0 and scalingFactor 10 give a difference of 0.5
        // and 5 after scaling. With increment 2 and distance 4 the sum is 6, and 5 < 6 gives Ok. A
        // level of 99.0 gives 15, which produces the error.
        val difference = (price - trailing.level).abs()
        val differenceInPips = difference * scalingFactor
        // The equal case counts as an error because the test is a strict less-than. All three
        // values go into the error as plain strings.
        return if (differenceInPips < trailing.increment + trailing.distance) ModelValidationStatus.Ok else ModelValidationStatus.Error.EditPosition.TrailingStopStepAndDistanceAreCloserThanStopLevel(
            trailing.increment.toPlainString(),
            trailing.distance.toPlainString(),
            trailing.level.toPlainString()
        )
    }

    private fun checkTrailingStopDistance(
        model: ValidEditPositionModel,
        trailing: Stop.Level.Trailing,
        price: BigDecimal
    ): ModelValidationStatus {
        // The last argument is always false here, while checkStopLevel passes whether the stop is
        // guaranteed.
        return trailingStopDistanceValidator
            .validate(
                model.direction,
                trailing.distance,
                price,
                model.rates.prices,
                false
            )
    }

    private fun checkStopLevel(
        model: ValidEditPositionModel,
        stopLevel: Stop.Level,
        currentLevel: Stop.Level?,
        price: BigDecimal
    ): ModelValidationStatus {
        // currentLevel may be null, either for a new stop or for an aggregate without a single
        // stop, and it is handed to the level validator as is.
        return validatorFactory
            .createLevelValidator(
                currentLevel,
                StopLevelTooHighFactory,
                StopLevelTooLowFactory
            ).validate(
                model.direction,
                stopLevel.level,
                price,
                model.rates.prices,
                stopLevel.isLevelGuaranteed()
            )
    }

    private fun checkTrailingStopStep(
        model: ValidEditPositionModel,
        trailing: Stop.Level.Trailing,
        price: BigDecimal
    ): ModelValidationStatus {
        return trailingStopStepValidator
            .validate(
                model.direction,
                trailing.increment,
                price,
                model.rates.prices,
                false
            )
    }

    /**
     * Returns Ok when no limit is set. It returns an error when an aggregated edit both sets a
     * limit and asks to remove all limits. Otherwise it checks the level against the
     * existing-position price.
     */
    fun validateLimitLevel(model: ValidEditPositionModel): ModelValidationStatus {
        return when {
            model.limitLevel == null -> ModelValidationStatus.Ok
            model is Aggregated && model.isRemoveAllLimits -> ModelValidationStatus.Error.EditPosition.LimitSetButRemoveAllLimitsWasSet

            else -> {
                // The first branch already returned for a null limitLevel.
                val limitLevel = model.limitLevel!!
                // PositionType.EXISTING makes the check use the price that applies to an open
                // position in this direction.
                val price = model.rates.prices.getPositionPrice(
                    model.direction,
                    PositionType.EXISTING
                ).value

                buildStatus {
                    addStatus(
                        limitLevelValidator
                            .validate(
                                model.direction,
                                limitLevel.level,
                                price,
                                model.rates.prices,
                                false
                            )
                    )
                }
            }
        }
    }

    /**
     * The stop is checked against the current price only when it differs from the stop the
     * position already has.
     */
    fun validateStopLevel(model: ValidEditPositionModel): ModelValidationStatus {
        if (model.stopLevel == null) {
            return ModelValidationStatus.Ok
        }
        // An aggregated position has a current stop only when its aggregate is a single stop. Any
        // other kind of aggregate counts as no current stop.
        val currentLevel = when (model) {
            is Individual -> model.positionRates.stopLevel
            is Aggregated -> when (val stop = model.positionRates.aggregatedStop) {
                is AggregatedStop.Single -> stop.stop
                else -> null
            }
        }
        return when {
            // This comparison runs before the remove-all check, so an unchanged stop returns Ok
            // even when isRemoveAllStops is set.
            StopComparator.areEqual(model.stopLevel, currentLevel) -> ModelValidationStatus.Ok
            model is Aggregated && model.isRemoveAllStops -> ModelValidationStatus.Error.EditPosition.StopSetButRemoveAllStopsWasSet
            else -> {
                val stopLevel = model.stopLevel!!
                val price = model.rates.prices.getPositionPrice(
                    model.direction,
                    PositionType.EXISTING
                ).value

                // Every check runs, and buildStatus merges their results into one status.
                buildStatus {
                    addStatus(checkStopLevel(model, stopLevel, currentLevel, price))

                    // A trailing stop needs three more checks after the level check: its distance,
                    // its step, and step plus distance against the gap from the price.
                    if (stopLevel is Stop.Level.Trailing) {
                        addStatus(checkTrailingStopDistance(model, stopLevel, price))
                        addStatus(checkTrailingStopStep(model, stopLevel, price))
                        addStatus(checkTrailingStopStepAndDistance(stopLevel, price))
                    }
                }
            }
        }
    }

    /**
     * Each of these objects only forwards the value and bound strings into its matching
     * EditPosition error, which lets the shared validators report errors specific to editing.
     */
    private object StopLevelTooHighFactory : Function2<String, String, ModelValidationStatus.Error.EditPosition.StopLevelTooHigh> {
        override fun invoke(
            value: String,
            max: String
        ): ModelValidationStatus.Error.EditPosition.StopLevelTooHigh {
            return ModelValidationStatus.Error.EditPosition.StopLevelTooHigh(value, max)
        }
    }

    private object StopLevelTooLowFactory : Function2<String, String, ModelValidationStatus.Error.EditPosition.StopLevelTooLow> {
        override fun invoke(
            value: String,
            min: String
        ): ModelValidationStatus.Error.EditPosition.StopLevelTooLow {
            return ModelValidationStatus.Error.EditPosition.StopLevelTooLow(value, min)
        }
    }

    private object LimitLevelTooHighFactory : Function2<String, String, ModelValidationStatus.Error.EditPosition.LimitLevelTooHigh> {
        override fun invoke(
            value: String,
            max: String
        ): ModelValidationStatus.Error.EditPosition.LimitLevelTooHigh {
            return ModelValidationStatus.Error.EditPosition.LimitLevelTooHigh(value, max)
        }
    }

    private object LimitLevelTooLowFactory : Function2<String, String, ModelValidationStatus.Error.EditPosition.LimitLevelTooLow> {
        override fun invoke(
            value: String,
            min: String
        ): ModelValidationStatus.Error.EditPosition.LimitLevelTooLow {
            return ModelValidationStatus.Error.EditPosition.LimitLevelTooLow(value, min)
        }
    }

    /**
     * Used by trailingStopStepValidator, which checks only the lower bound.
     */
    private object TrailingStopStepTooLowFactory : Function2<String, String, ModelValidationStatus.Error.EditPosition.TrailingStopStepTooLow> {
        override fun invoke(
            value: String,
            min: String
        ): ModelValidationStatus.Error.EditPosition.TrailingStopStepTooLow {
            return ModelValidationStatus.Error.EditPosition.TrailingStopStepTooLow(value, min)
        }
    }

    private object TrailingStopDistanceTooHighFactory : Function2<String, String, ModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooHigh> {
        override fun invoke(
            value: String,
            min: String
        ): ModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooHigh {
            return ModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooHigh(value, min)
        }
    }

    private object TrailingStopDistanceTooLowFactory : Function2<String, String, ModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooLow> {
        override fun invoke(
            value: String,
            min: String
        ): ModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooLow {
            return ModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooLow(value, min)
        }
    }
}
