/*
 * Turns each edit-position validation error into user-facing text by matching the error against
 * every case of its type and looking up a string resource through the injected StringResolver.
 * Cases with no data resolve a fixed string, cases that carry a bound pass that value into a
 * formatted resource, and several cases produce an empty string. The class holds no state beyond
 * the resolver, so toMessage can be called repeatedly and in any order.
 */
package com.ig.android.core.dealing.deal.errors

import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

/**
 * ValidationErrorToMessageParser receives this class by injection and hands it every EditPosition
 * error.
 */
class EditPositionValidationParser @Inject constructor(
    private val stringResolver: StringResolver
) {

    /**
     * The when is an expression with no else branch, so it must cover every EditPosition case;
     * adding a case to that type stops compilation until a branch is added here.
     */
    fun toMessage(error: ModelValidationStatus.Error.EditPosition): String {
        return when (error) {
            // Branches without is compare against singleton objects by equality; the is branches
            // below match classes whose fields become readable through smart casts.
            ModelValidationStatus.Error.EditPosition.NothingToEdit -> {
                stringResolver.getString(R.string.edit_position_no_values_changed)
            }
            // Both conflicts between a set level and a remove-all flag give an empty string, not a
            // resource.
            ModelValidationStatus.Error.EditPosition.StopSetButRemoveAllStopsWasSet,
            ModelValidationStatus.Error.EditPosition.LimitSetButRemoveAllLimitsWasSet -> {
                ""
            }
            // Uses the same resource as EmptyAggregate in QuickClosePositionValidationParser.
            ModelValidationStatus.Error.EditPosition.EditingEmptyAggregatedPositions -> {
                stringResolver.getString(R.string.no_positions_to_modify)
            }
            ModelValidationStatus.Error.EditPosition.MissingStopLevel -> {
                stringResolver.getString(R.string.position_view_stop_value_must_not_be_nil)
            }
            ModelValidationStatus.Error.EditPosition.MissingTrailingDistance -> {
                stringResolver.getString(R.string.position_view_please_enter_stop_distance)
            }
            ModelValidationStatus.Error.EditPosition.MissingTrailingIncrement -> {
                stringResolver.getString(R.string.position_view_step_value_must_not_be_nil)
            }
            ModelValidationStatus.Error.EditPosition.NotExpectedTrailingDistanceWhenStopNotTrailing,
            ModelValidationStatus.Error.EditPosition.NotExpectedTrailingIncrementWhenStopNotTrailing -> {
                ""
            }
            is ModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooHigh -> {
                // Example: an error with maxDistance 50 passes 50 as the format argument, so the
                // resolved text is that resource with 50 filled in.
                stringResolver.getFormattedString(
                    R.string.stop_distance_must_be_lower_than,
                    error.maxDistance
                )
            }
            is ModelValidationStatus.Error.EditPosition.TrailingStopDistanceTooLow -> {
                stringResolver.getFormattedString(
                    R.string.stop_distance_must_be_greater_than,
                    error.minDistance
                )
            }
            is ModelValidationStatus.Error.EditPosition.TrailingStopStepTooLow -> {
                stringResolver.getFormattedString(
                    R.string.position_view_step_must_be_greater_than,
                    error.minStepDistance
                )
            }
            is ModelValidationStatus.Error.EditPosition.TrailingStopStepAndDistanceAreCloserThanStopLevel -> {
                // Unlike the other is branches, no field of this error is read, so the text is the
                // same whatever values the error carries.
                stringResolver.getString(R.string.position_view_distance_between_currentmarket_and_stoplevel_must_be_lower_than_distanceplusstep)
            }
            is ModelValidationStatus.Error.EditPosition.NotAllowedStopType -> {
                ""
            }
            is ModelValidationStatus.Error.EditPosition.LimitLevelTooHigh -> {
                // Limit and stop bounds follow one pattern: the too-high case formats its max
                // value and the too-low case its min value, each into its own resource.
                stringResolver.getFormattedString(
                    R.string.limit_level_must_be_lower_than,
                    error.maxLimit
                )
            }
            is ModelValidationStatus.Error.EditPosition.LimitLevelTooLow -> {
                stringResolver.getFormattedString(
                    R.string.limit_level_must_be_greater_than,
                    error.minLimit
                )
            }
            is ModelValidationStatus.Error.EditPosition.StopLevelTooHigh -> {
                stringResolver.getFormattedString(
                    R.string.stop_level_must_be_lower_than,
                    error.maxStop
                )
            }
            is ModelValidationStatus.Error.EditPosition.StopLevelTooLow -> {
                stringResolver.getFormattedString(
                    R.string.stop_level_must_be_greater_than,
                    error.minStop
                )
            }
            is ModelValidationStatus.Error.EditPosition.RemovingStopNotAllowed,
            ModelValidationStatus.Error.EditPosition.LastPositionDetailsNotAvailable -> {
                ""
            }
        }
    }
}
