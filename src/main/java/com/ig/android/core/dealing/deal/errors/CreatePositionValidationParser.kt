/*
 * Converts create-position validation errors into display text through the injected
 * StringResolver. Errors on level, distance and trailing step pass their bound as the format
 * argument of the matching string resource, such as maxLimit, minStop or minStepDistance. Missing
 * direction, size, stop distance and trailing increment use fixed strings. Slippage, currency,
 * time-in-force, stop-type and points-through-current mismatch errors return an empty string. The
 * resolver is the only state, and each call resolves its string again.
 */
package com.ig.android.core.dealing.deal.errors

import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

/**
 * Built by constructor injection, with the resolver as its only dependency.
 */
class CreatePositionValidationParser @Inject constructor(private val stringResolver: StringResolver) {

    /**
     * For instance, LimitLevelTooLow with a minLimit of 2 produces
     * limit_level_must_be_greater_than formatted with 2. MissingSize takes no argument and returns
     * validation_size_is_empty.
     */
    fun toErrorMessage(error: ModelValidationStatus.Error.CreatePosition): String {

        // With no else branch, this when expression compiles only while it covers every
        // CreatePosition subtype, so a new error must be given a branch. A zero-or-negative
        // points-through-current value and a missing points-through-current limit return the same
        // message, so the text cannot tell them apart. The stop and limit distance bounds reuse
        // the same resources as the create-order mapping.
        return when (error) {
            is ModelValidationStatus.Error.CreatePosition.CreateSizeLessThanMinDealSize -> stringResolver.getFormattedString(R.string.createposition_please_enter_size_greater_than, error.minDealSize)
            is ModelValidationStatus.Error.CreatePosition.PointsThroughCurrentPriceZeroOrSmaller -> stringResolver.getString(R.string.deal_ticket_points_through_current_price_validation_failed_message_when_price_is_empty)
            is ModelValidationStatus.Error.CreatePosition.SlippageAsValueLessThenZero -> ""
            is ModelValidationStatus.Error.CreatePosition.MissingSlippage -> ""
            is ModelValidationStatus.Error.CreatePosition.MissingDirection -> stringResolver.getString(R.string.createposition_must_select_buyorsell)
            is ModelValidationStatus.Error.CreatePosition.MissingSize -> stringResolver.getString(R.string.validation_size_is_empty)
            is ModelValidationStatus.Error.CreatePosition.MissingCurrency -> ""
            is ModelValidationStatus.Error.CreatePosition.MissingPositionTimeInForce -> ""
            is ModelValidationStatus.Error.CreatePosition.MissingPointThroughCurrentLimit -> stringResolver.getString(R.string.deal_ticket_points_through_current_price_validation_failed_message_when_price_is_empty)
            is ModelValidationStatus.Error.CreatePosition.MissingStopDistance -> stringResolver.getString(R.string.position_view_please_enter_stop_distance)
            is ModelValidationStatus.Error.CreatePosition.NotExpectedPointsThroughCurrentWhenNotLimit -> ""
            is ModelValidationStatus.Error.CreatePosition.NotAllowedStopType -> ""
            is ModelValidationStatus.Error.CreatePosition.LimitLevelTooHigh -> stringResolver.getFormattedString(R.string.limit_level_must_be_lower_than, error.maxLimit)
            is ModelValidationStatus.Error.CreatePosition.LimitLevelTooLow -> stringResolver.getFormattedString(R.string.limit_level_must_be_greater_than, error.minLimit)
            is ModelValidationStatus.Error.CreatePosition.StopLevelTooHigh -> stringResolver.getFormattedString(R.string.stop_level_must_be_lower_than, error.maxStop)
            is ModelValidationStatus.Error.CreatePosition.StopLevelTooLow ->  stringResolver.getFormattedString(R.string.stop_level_must_be_greater_than, error.minStop)
            is ModelValidationStatus.Error.CreatePosition.StopDistanceTooLow ->  stringResolver.getFormattedString(R.string.stop_distance_must_be_greater_than, error.minDistance)
            is ModelValidationStatus.Error.CreatePosition.StopDistanceTooHigh ->  stringResolver.getFormattedString(R.string.stop_distance_must_be_lower_than, error.maxDistance)
            is ModelValidationStatus.Error.CreatePosition.LimitDistanceTooHigh -> stringResolver.getFormattedString(R.string.limit_distance_must_be_lower_than, error.maxDistance)
            is ModelValidationStatus.Error.CreatePosition.LimitDistanceTooLow ->  stringResolver.getFormattedString(R.string.limit_distance_must_be_greater_than, error.minDistance)
            is ModelValidationStatus.Error.CreatePosition.MissingTrailingIncrement -> stringResolver.getString(R.string.position_view_step_value_must_not_be_nil)
            is ModelValidationStatus.Error.CreatePosition.TrailingStopIncrementTooLow ->  stringResolver.getFormattedString(R.string.position_view_step_must_be_greater_than, error.minStepDistance)
        }
    }
}
