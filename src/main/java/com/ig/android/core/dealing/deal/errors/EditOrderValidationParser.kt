/*
 * Translates order-edit validation errors into user-facing text through the injected
 * StringResolver. Distance errors format their minDistance or maxDistance into the message, and
 * level, nothing-to-edit and missing-value errors use fixed strings. Time-in-force, good-till,
 * stop-type and missing-order-details errors return an empty string. Only the resolver is held, so
 * calls do not depend on each other.
 */
package com.ig.android.core.dealing.deal.errors

import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

/**
 * Constructor injection supplies the resolver, and no other state is kept.
 */
class EditOrderValidationParser @Inject constructor(private val stringResolver: StringResolver) {

    /**
     * A StopDistanceTooLow whose minDistance is 10 returns stop_distance_must_be_greater_than
     * formatted with 10.
     */
    fun toErrorMessage(error: ModelValidationStatus.Error.EditOrder): String {
        // This when must list every EditOrder subtype because it has no else branch. Both
        // directions of the current-price check map to order_level_invalid, so the message does
        // not say whether the level should move up or down.
        return when (error) {
            is ModelValidationStatus.Error.EditOrder.GoodTillDateMustBeInTheFuture -> stringResolver.getString(R.string.working_order_view_good_till_date_in_future)
            is ModelValidationStatus.Error.EditOrder.NotAllowedStopType -> ""
            is ModelValidationStatus.Error.EditOrder.NothingToEdit -> stringResolver.getString(R.string.edit_position_no_values_changed)
            is ModelValidationStatus.Error.EditOrder.MissingOrderLevel -> stringResolver.getString(R.string.createworkingorder_enter_order_level)

            is ModelValidationStatus.Error.EditOrder.MissingTimeInForce -> ""
            is ModelValidationStatus.Error.EditOrder.MissingGoodTillWhenGoodTillTimeInForce -> ""
            is ModelValidationStatus.Error.EditOrder.NotExpectedGoodTillWhenNotGoodTillDate -> ""
            is ModelValidationStatus.Error.EditOrder.NotExpectedStopDistanceWhenStopTypeNotSet -> ""

            is ModelValidationStatus.Error.EditOrder.OrderLevelMustBeHigherThanCurrentPrice -> stringResolver.getString(R.string.order_level_invalid)
            is ModelValidationStatus.Error.EditOrder.OrderLevelMustBeLowerThanCurrentPrice -> stringResolver.getString(R.string.order_level_invalid)
            is ModelValidationStatus.Error.EditOrder.OrderLevelTooFar -> stringResolver.getString(R.string.order_level_too_far_from_current)

            is ModelValidationStatus.Error.EditOrder.MissingStopDistance -> stringResolver.getString(R.string.position_view_please_enter_stop_distance)
            is ModelValidationStatus.Error.EditOrder.StopDistanceTooHigh -> stringResolver.getFormattedString(R.string.stop_distance_must_be_lower_than, error.maxDistance)
            is ModelValidationStatus.Error.EditOrder.StopDistanceTooLow ->  stringResolver.getFormattedString(R.string.stop_distance_must_be_greater_than, error.minDistance)
            is ModelValidationStatus.Error.EditOrder.LimitDistanceTooHigh -> stringResolver.getFormattedString(R.string.limit_distance_must_be_lower_than, error.maxDistance)
            is ModelValidationStatus.Error.EditOrder.LimitDistanceTooLow ->  stringResolver.getFormattedString(R.string.limit_distance_must_be_greater_than, error.minDistance)

            is ModelValidationStatus.Error.EditOrder.LastOrderDetailsNotAvailable -> ""
        }
    }
}
