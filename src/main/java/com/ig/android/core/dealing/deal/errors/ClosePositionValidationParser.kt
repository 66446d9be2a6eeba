/*
 * Turns a close-position validation error into the text shown to the user, using the injected
 * StringResolver to look up one string resource per error kind. Only
 * ClosingSizeExceedsPositionSize carries a value into its message, the positionSize used as the
 * format argument. Slippage, order-type, time-in-force, points-through-current mismatch and
 * missing-details errors return an empty string instead.
 */
package com.ig.android.core.dealing.deal.errors

import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

/**
 * Built by constructor injection, and the resolver is the only state it keeps, so one instance can
 * serve any number of calls.
 */
class ClosePositionValidationParser @Inject constructor(private val stringResolver: StringResolver) {

    fun toErrorMessage(error: ModelValidationStatus.Error.ClosePosition): String {

        // This when is the return expression and has no else branch, so it compiles only while it
        // names every ClosePosition subtype. A new error must get a branch here before the build
        // passes. A zero-or-negative points-through-current value and a missing
        // points-through-current limit return the same message.
        return when (error) {
            is ModelValidationStatus.Error.ClosePosition.ClosingSizeExceedsPositionSize -> stringResolver.getFormattedString(R.string.createposition_please_enter_size_less_than_equal, error.positionSize)
            is ModelValidationStatus.Error.ClosePosition.ClosingSizeZeroOrSmaller -> stringResolver.getString(R.string.close_position_please_enter_size_greater_than_zero)
            is ModelValidationStatus.Error.ClosePosition.PointsThroughCurrentPriceZeroOrSmaller -> stringResolver.getString(R.string.deal_ticket_points_through_current_price_validation_failed_message_when_price_is_empty)
            is ModelValidationStatus.Error.ClosePosition.ClosingEmptyAggregatedPositions -> stringResolver.getString(R.string.no_positions_to_modify)
            is ModelValidationStatus.Error.ClosePosition.MissingClosingSize -> stringResolver.getString(R.string.validation_size_is_empty)

            is ModelValidationStatus.Error.ClosePosition.SlippageAsValueLessThenZero -> ""
            is ModelValidationStatus.Error.ClosePosition.MissingSlippage -> ""
            is ModelValidationStatus.Error.ClosePosition.MissingPositionOrderType -> ""
            is ModelValidationStatus.Error.ClosePosition.MissingPointThroughCurrentLimit -> stringResolver.getString(R.string.deal_ticket_points_through_current_price_validation_failed_message_when_price_is_empty)
            is ModelValidationStatus.Error.ClosePosition.MissingPositionTimeInForce -> ""
            is ModelValidationStatus.Error.ClosePosition.NotExpectedPointsThroughCurrentWhenNotLimit -> ""
            is ModelValidationStatus.Error.ClosePosition.LastPositionDetailsNotAvailable -> ""
        }
    }
}
