/*
 * Maps each create-order validation error to a user-facing message, resolved from string resources
 * through the injected StringResolver. Errors that carry a bound pass it as the format argument of
 * their string: the minimum deal size, and the minimum or maximum stop or limit distance. Missing
 * values use fixed strings, and currency, time-in-force, good-till, stop-type and
 * unexpected-distance errors return an empty string. Nothing is cached, so each call looks up its
 * text again.
 */
package com.ig.android.core.dealing.deal.errors

import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

/**
 * Holds only the resolver, so one instance can translate any number of errors in turn.
 */
class CreateOrderValidationParser @Inject constructor(private val stringResolver: StringResolver) {

    /**
     * Takes one error at a time. For example, a StopDistanceTooHigh whose maxDistance is 50 yields
     * stop_distance_must_be_lower_than formatted with 50.
     */
    fun toErrorMessage(error: ModelValidationStatus.Error.CreateOrder): String {

        // Because this is the return expression and has no else branch, it must name every
        // CreateOrder subtype, so adding one breaks the build until it is mapped. The IFD and IFO
        // cases of a missing limit distance share one branch. The two missing stop distance cases
        // share another. The user sees the same text whichever ticket type raised the error.
        return when (error) {
            is ModelValidationStatus.Error.CreateOrder.CreateSizeLessThenMinDealSize -> stringResolver.getFormattedString(R.string.createposition_please_enter_size_greater_than, error.minDealSize)
            is ModelValidationStatus.Error.CreateOrder.GoodTillDateMustBeInTheFuture -> stringResolver.getString(R.string.working_order_view_good_till_date_in_future)
            is ModelValidationStatus.Error.CreateOrder.NotAllowedStopType -> ""
            is ModelValidationStatus.Error.CreateOrder.MissingOrderLevel -> stringResolver.getString(R.string.createworkingorder_enter_order_level)
            is ModelValidationStatus.Error.CreateOrder.MissingDealSize -> stringResolver.getString(R.string.validation_size_is_empty)
            is ModelValidationStatus.Error.CreateOrder.MissingCurrency ->  ""
            is ModelValidationStatus.Error.CreateOrder.MissingDirection -> stringResolver.getString(R.string.createposition_must_select_buyorsell)
            is ModelValidationStatus.Error.CreateOrder.MissingTimeInForce -> ""
            is ModelValidationStatus.Error.CreateOrder.MissingGoodTillWhenGoodTillTimeInForce -> ""
            is ModelValidationStatus.Error.CreateOrder.NotExpectedGoodTillWhenNotGoodTillDate -> ""
            is ModelValidationStatus.Error.CreateOrder.NotExpectedLimitDistanceWhenIfdStopTicketType -> ""
            is ModelValidationStatus.Error.CreateOrder.NotExpectedStopDistanceWhenIfdLimitTicketType -> ""
            is ModelValidationStatus.Error.CreateOrder.MissingLimitDistanceWhenIfdLimitTicketType, is ModelValidationStatus.Error.CreateOrder.MissingLimitDistanceWhenIfoTicketType -> stringResolver.getString(R.string.order_view_limit_required)
            is ModelValidationStatus.Error.CreateOrder.MissingStopDistanceWhenIfdStopTicketType, is ModelValidationStatus.Error.CreateOrder.MissingStopDistanceWhenIfoTicketType -> stringResolver.getString(R.string.order_view_stop_required)
            is ModelValidationStatus.Error.CreateOrder.MissingStopDistance -> stringResolver.getString(R.string.position_view_please_enter_stop_distance)
            is ModelValidationStatus.Error.CreateOrder.OrderLevelTooFar -> stringResolver.getString(R.string.order_level_too_far_from_current)
            is ModelValidationStatus.Error.CreateOrder.StopDistanceTooHigh -> stringResolver.getFormattedString(R.string.stop_distance_must_be_lower_than, error.maxDistance)
            is ModelValidationStatus.Error.CreateOrder.StopDistanceTooLow -> stringResolver.getFormattedString(R.string.stop_distance_must_be_greater_than, error.minDistance)
            is ModelValidationStatus.Error.CreateOrder.LimitDistanceTooHigh -> stringResolver.getFormattedString(R.string.limit_distance_must_be_lower_than, error.maxDistance)
            is ModelValidationStatus.Error.CreateOrder.LimitDistanceTooLow ->  stringResolver.getFormattedString(R.string.limit_distance_must_be_greater_than, error.minDistance)
        }
    }
}
