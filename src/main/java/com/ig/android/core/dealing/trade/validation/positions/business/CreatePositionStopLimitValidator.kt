/*
 * Checks the stop and limit of a new position request against market dealing rules, returning a
 * ModelValidationStatus for each. The constructor builds one shared factory from the scaling
 * factor and rules, then five validators from it, each bound to the error constructors it reports.
 * validateLimit and validateStop share no state and may be called in any order. Both read the
 * new-position price for the deal direction and pass it, with the full prices, to the chosen
 * validator. A missing stop or limit yields Ok.
 */
package com.ig.android.core.dealing.trade.validation.positions.business

import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.markets.data.DealingRules
import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.CreatePosition.LimitDistanceTooHigh
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.CreatePosition.LimitDistanceTooLow
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.CreatePosition.LimitLevelTooHigh
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.CreatePosition.LimitLevelTooLow
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.CreatePosition.StopDistanceTooHigh
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.CreatePosition.StopDistanceTooLow
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.CreatePosition.StopLevelTooHigh
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.CreatePosition.StopLevelTooLow
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.CreatePosition.TrailingStopIncrementTooLow
import com.ig.android.core.dealing.trade.validation.StopLimitValidator
import com.ig.android.core.dealing.trade.validation.StopLimitValidatorFactory
import com.ig.android.core.dealing.trade.validation.buildStatus
import com.ig.android.core.dealing.utils.PositionType
import com.ig.android.core.dealing.utils.extensions.getPositionPrice
import com.ig.android.core.dealing.utils.extensions.getTrailingDistanceValue

import java.math.BigDecimal

/**
 * Holds no mutable state, and every validator is fixed at construction, so changed dealing rules,
 * scaling factor or controlled spread need a new instance.
 */
internal class CreatePositionStopLimitValidator(
    dealingRules: DealingRules,
    scalingFactor: BigDecimal,
    controlledSpread: BigDecimal
) {

    private val validatorFactory = StopLimitValidatorFactory(
        scalingFactor,
        dealingRules
    )

    /**
     * Only the stop distance check receives the controlled spread, so that value affects nothing
     * else in this class.
     */
    private val stopDistanceValidator: StopLimitValidator = validatorFactory.createControlledSpreadValidator(
        controlledSpread,
        ::StopDistanceTooHigh,
        ::StopDistanceTooLow
    )

    /**
     * The factory method chosen decides which bounds are checked; passing error constructors lets
     * each validator report the specific too-high or too-low failure.
     */
    private val stopLevelValidator: StopLimitValidator = validatorFactory.createBoundedValidator(
        ::StopLevelTooHigh,
        ::StopLevelTooLow
    )

    /**
     * Only a too-low error is wired here, so a trailing increment can fail only by being below the
     * minimum.
     */
    private val trailingStopValidator: StopLimitValidator = validatorFactory.createBelowMinValidator(
        ::TrailingStopIncrementTooLow
    )

    private val limitDistanceValidator: StopLimitValidator = validatorFactory.createDefaultValidator(
        ::LimitDistanceTooHigh,
        ::LimitDistanceTooLow
    )

    private val limitLevelValidator: StopLimitValidator = validatorFactory.createMaximumValidator(
        ::LimitLevelTooHigh,
        ::LimitLevelTooLow
    )

    fun validateLimit(model: ValidCreatePositionModel): ModelValidationStatus {
        return model.limit
            ?.let {
                // Uses PositionType.NEW because the position does not exist yet; validateStop does
                // the same lookup.
                val price = model.rates.prices.getPositionPrice(model.direction, PositionType.NEW).value

                // Limit.Distance and Limit.Level share the single call below and differ only in
                // validator and value, so the distance variable may hold a level.
                val (validator, distance) = when (it) {
                    is Limit.Distance -> limitDistanceValidator to it.distance
                    is Limit.Level -> limitLevelValidator to it.level
                }

                // The last argument is the slot validateStop fills with isGuaranteed; limits
                // always pass false.
                validator.validate(
                    model.direction,
                    distance,
                    price,
                    model.rates.prices,
                    false
                )
            } ?: ModelValidationStatus.Ok
    }

    fun validateStop(model: ValidCreatePositionModel): ModelValidationStatus {
        return model.stop?.let {
            // Only Stop.Distance.Guaranteed sets this, so level stops and trailing distances are
            // validated as non-guaranteed.
            val isGuaranteed = model.stop is Stop.Distance.Guaranteed

            val price = model.rates.prices.getPositionPrice(model.direction, PositionType.NEW).value

            // buildStatus combines the statuses added inside it into the returned result, so one
            // stop can yield more than one check.
            buildStatus {
                when (it) {
                    is Stop.Distance -> {
                        addStatus(
                            stopDistanceValidator.validate(
                                model.direction,
                                it.distance,
                                price,
                                model.rates.prices,
                                isGuaranteed
                            )
                        )
                    }
                    is Stop.Level -> {
                        addStatus(
                            stopLevelValidator.validate(
                                model.direction,
                                it.level,
                                price,
                                model.rates.prices,
                                isGuaranteed
                            )
                        )
                    }
                }
                // Trailing stops are additionally checked against the minimum increment
                if (it is Stop.Distance.Trailing) {
                    // Runs after the distance check for the same trailing stop, so both results
                    // are combined; the !! requires each trailing stop to carry a trailing
                    // distance value, and a null throws NullPointerException.
                    addStatus(
                        trailingStopValidator.validate(
                            model.direction,
                            it.getTrailingDistanceValue()!!,
                            price,
                            model.rates.prices,
                            false
                        )
                    )
                }
            }
        } ?: ModelValidationStatus.Ok
    }
}
