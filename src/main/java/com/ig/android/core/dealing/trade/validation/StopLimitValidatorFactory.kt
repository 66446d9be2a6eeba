/*
 * Builds StopLimitValidator instances for stop and limit checks, each pairing up to two
 * StopLimitRestriction objects. Every restriction couples a boundary, taken from the single
 * StopLimitBoundaries the factory holds, with a caller-supplied error callback that receives the
 * boundary and the rate as strings. The public methods differ only in which boundary methods they
 * call and which callback goes with each side, so all validators made by one factory read the same
 * boundaries object. Nothing is changed here, and each call returns a new validator.
 */
package com.ig.android.core.dealing.trade.validation

import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.markets.data.DealingRules
import java.math.BigDecimal

class StopLimitValidatorFactory constructor(
    private val boundaries: StopLimitBoundaries
) {

    /**
     * Convenience constructor that wraps the scaling factor and dealing rules in a new
     * StopLimitBoundaries before delegating to the primary constructor.
     */
    constructor(scalingFactor: BigDecimal, dealingRules: DealingRules) : this(
            StopLimitBoundaries(scalingFactor, dealingRules)
    )

    fun createLevelValidator(
            level: Stop.Level?,
            aboveMax: (boundary: String, rate: String) -> ModelValidationStatus.Error,
            belowMin: (boundary: String, rate: String) -> ModelValidationStatus.Error
    ): StopLimitValidator {
        // Both boundaries pass through withLevelLimit with the same level: the first with true,
        // paired with aboveMax, and the second with false, paired with belowMin. Without the level
        // wrapping these are the same two boundaries createBoundedValidator uses.
        return StopLimitValidator(
                StopLimitRestriction(boundaries.withLevelLimit(true, boundaries.sellAddOrZSubtract(), level), aboveMax),
                StopLimitRestriction(boundaries.withLevelLimit(false, boundaries.sellAddOrMaxSubtract(), level), belowMin)
        )
    }

    fun createControlledSpreadValidator(
            controlledSpread: BigDecimal,
            aboveMax: (boundary: String, rate: String) -> ModelValidationStatus.Error,
            belowMin: (boundary: String, rate: String) -> ModelValidationStatus.Error
    ): StopLimitValidator {
        // Shares its upper boundary with createSpreadValidator and differs only on the lower side,
        // where controlledSpread is folded into distanceBoundary.
        return StopLimitValidator(
                lowerRestriction = StopLimitRestriction(
                        boundary = boundaries.withControlledSpread(boundaries.distanceBoundary(), controlledSpread),
                        error = belowMin
                ),
                upperRestriction = StopLimitRestriction(
                        boundary = boundaries.maximumScaledDistance(),
                        error = aboveMax
                )
        )
    }

    // The same error is reported on both sides
    fun createUniformValidator(
            error: (boundary: String, rate: String) -> ModelValidationStatus.Error
    ): StopLimitValidator {
        return StopLimitValidator(
                lowerRestriction = StopLimitRestriction(boundaries.nonSellSubtractMaxDistance(), error),
                upperRestriction = StopLimitRestriction(boundaries.nonBuyAddMaxDistance(), error)
        )
    }

    fun createDefaultValidator(
            aboveMax: (boundary: String, rate: String) -> ModelValidationStatus.Error,
            belowMin: (boundary: String, rate: String) -> ModelValidationStatus.Error
    ): StopLimitValidator {
        // Arguments are positional here: the minimumScaledDistance boundary goes with aboveMax and
        // limitLowerBoundaryAsDistance goes with belowMin.
        return StopLimitValidator(
                StopLimitRestriction(boundaries.minimumScaledDistance(), aboveMax),
                StopLimitRestriction(boundaries.limitLowerBoundaryAsDistance(), belowMin)
        )
    }

    fun createMinimumValidator(
            error: (boundary: String, rate: String) -> ModelValidationStatus.Error
    ): StopLimitValidator {
        // As in createUniformValidator, one callback serves both sides, but both boundaries come
        // from different boundary methods.
        return StopLimitValidator(
                lowerRestriction = StopLimitRestriction(boundaries.sellSubtractMaxDistanceAgain(), error),
                upperRestriction = StopLimitRestriction(boundaries.nonSellAddMaxDistance(), error)
        )
    }

    fun createMaximumValidator(
            aboveMax: (boundary: String, rate: String) -> ModelValidationStatus.Error,
            belowMin: (boundary: String, rate: String) -> ModelValidationStatus.Error
    ): StopLimitValidator {
        // Named arguments list the upper side first, but the order in which they are listed does
        // not change which side each restriction fills.
        return StopLimitValidator(
                upperRestriction = StopLimitRestriction(boundaries.buyAddMaxDistance(), aboveMax),
                lowerRestriction = StopLimitRestriction(boundaries.sellSubtractMaxDistance(), belowMin)
        )
    }

    fun createBelowMinValidator(
            belowMin: (boundary: String, rate: String) -> ModelValidationStatus.Error
    ): StopLimitValidator {
        // Only the lower restriction is supplied, from stepBoundary; the upper side is passed as
        // null.
        return StopLimitValidator(
                upperRestriction = null,
                lowerRestriction = StopLimitRestriction(boundaries.stepBoundary(), belowMin)
        )
    }

    fun createSpreadValidator(
            aboveMax: (boundary: String, rate: String) -> ModelValidationStatus.Error,
            belowMin: (boundary: String, rate: String) -> ModelValidationStatus.Error
    ): StopLimitValidator {
        return StopLimitValidator(
                upperRestriction = StopLimitRestriction(boundaries.maximumScaledDistance(), aboveMax),
                lowerRestriction = StopLimitRestriction(boundaries.distanceBoundary(), belowMin)
        )
    }

    fun createBoundedValidator(
            aboveMax: (boundary: String, rate: String) -> ModelValidationStatus.Error,
            belowMin: (boundary: String, rate: String) -> ModelValidationStatus.Error
    ): StopLimitValidator {
        return StopLimitValidator(
                upperRestriction = StopLimitRestriction(boundaries.sellAddOrZSubtract(), aboveMax),
                lowerRestriction = StopLimitRestriction(boundaries.sellAddOrMaxSubtract(), belowMin)
        )
    }
}
