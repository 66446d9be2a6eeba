/*
 * Checks an edit-position model for internal consistency against the market's dealing rules and
 * collects the errors through the buildStatus builder. The invoke method runs the checks in a
 * fixed order: rates and position rates present, stop type allowed, trailing fields consistent,
 * then checks that depend on the model kind. The private ValidationResult extensions add errors
 * into the same builder.
 */
package com.ig.android.core.dealing.trade.validation.positions.consistency

import com.ig.android.core.dealing.data.AggregatedStop
import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.markets.data.DealingRules
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.ValidationResult
import com.ig.android.core.dealing.trade.validation.buildStatus
import com.ig.android.core.dealing.utils.extensions.isPositive

class EditPositionModelConsistencyValidator(private val dealingRules: DealingRules) :
    (EditPositionModel) -> ModelValidationStatus {

    override fun invoke(model: EditPositionModel): ModelValidationStatus =
        buildStatus {
            addIfNull(model.rates, EditPositionRatesEmpty)
            addIfNull(model.positionRates, EditPositionLastPositionDetailsNotAvailable)
            checkStopType(model)
            // A trailing stop's level, distance and increment must come as a set. If all three are
            // null, nothing is added. If only a distance is set, both the missing stop level and
            // the missing increment errors are added.
            addIfTrue(isTrailingStop(model) && model.stopLevel == null
                    && (model.trailingIncrement != null || model.trailingDistance != null),
                EditPositionMissingStopLevel)
            addIfTrue(isTrailingStop(model) && model.trailingDistance == null
                    && (model.trailingIncrement != null || model.stopLevel != null),
                EditPositionMissingTrailingDistance)
            addIfTrue(isTrailingStop(model) && model.trailingIncrement == null
                    && (model.trailingDistance != null || model.stopLevel != null),
                EditPositionMissingTrailingIncrement)
            // Stops that are not trailing, including a null stop type, must not carry trailing
            // fields.
            addIfTrue(!isTrailingStop(model) && model.trailingDistance != null,
                EditPositionNotExpectedTrailingDistance)
            addIfTrue(!isTrailingStop(model) && model.trailingIncrement != null,
                EditPositionNotExpectedTrailingIncrement)
            checkModelKind(model)
        }

    /**
     * Adds the missing-stop-level error when the stop level is not positive, as judged by the
     * isPositive extension.
     */
    private fun ValidationResult.checkSize(model: EditPositionModel) =
        addIfTrue(!model.stopLevel.isPositive, EditPositionMissingStopLevelCheck)

    private fun ValidationResult.checkStopType(model: EditPositionModel) {
        val stopType: StopType? = model.stopType
        // A null stop type passes. Only a stop type that is present and outside the allowed
        // position stop types is reported.
        addIfTrue(stopType != null && !dealingRules.allowedStopTypes.allowsPosition(stopType), EditPositionNotAllowedStopType(stopType))
    }

    private fun ValidationResult.checkModelKind(model: EditPositionModel) {
        // The size check and the aggregated-stop checks run only when the dealing rules allow
        // trailing stops on positions.
        if (!dealingRules.allowedStopTypes.allowsPosition(StopType.TRAILING)) {
            return
        }
        when (model) {
            is EditPositionModel.Individual -> {
                checkSize(model)
            }
            is EditPositionModel.Aggregated -> {
                addIfTrue(model.removeAllStops, EditPositionRemovingStopNotAllowed)
                checkAggregatedStop(model)
            }
        }
    }

    private fun ValidationResult.checkAggregatedStop(model: EditPositionModel.Aggregated) {
        // Nothing is added when the position rates or their aggregated stop is null.
        model.positionRates?.aggregatedStop?.let {
            when (it) {
                AggregatedStop.Empty,
                is AggregatedStop.Single,
                -> checkSize(model)
                is AggregatedStop.Multiple -> {
                    // A multiple aggregated stop adds no error.
                    ModelValidationStatus.Ok
                }
            }
        }
    }
}
