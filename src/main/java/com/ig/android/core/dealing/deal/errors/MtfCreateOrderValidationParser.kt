/*
 * Maps each MTF create-order validation error to display text through StringResolver, with one
 * branch per case of the error type. Missing direction, size and order level resolve fixed
 * strings, the too-low level and size cases feed their minimum into a formatted string, and
 * missing order type, time in force, expiry and empty exposure give an empty string.
 */
package com.ig.android.core.dealing.deal.errors

import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

class MtfCreateOrderValidationParser @Inject constructor(
    private val stringResolver: StringResolver
) {

    /**
     * With no else branch, this when must list every MtfCreateOrder case, so a new case needs a
     * branch here before the code compiles.
     */
    fun toMessage(error: ModelValidationStatus.Error.MtfCreateOrder): String {
        return when (error) {
            ModelValidationStatus.Error.MtfCreateOrder.MissingDirection -> {
                stringResolver.getString(R.string.createposition_must_select_buyorsell)
            }
            ModelValidationStatus.Error.MtfCreateOrder.MissingSize -> {
                stringResolver.getString(R.string.validation_quantity_is_empty)
            }
            ModelValidationStatus.Error.MtfCreateOrder.MissingOrderType,
            ModelValidationStatus.Error.MtfCreateOrder.MissingTimeInForce,
            ModelValidationStatus.Error.MtfCreateOrder.MissingExpiresAt -> {
                ""
            }
            is ModelValidationStatus.Error.MtfCreateOrder.MissingOrderLevel -> {
                // Matched with is, but none of its data is read, so the message is fixed.
                stringResolver.getString(R.string.createworkingorder_enter_order_level)
            }
            is ModelValidationStatus.Error.MtfCreateOrder.OrderLevelTooLow -> {
                stringResolver.getFormattedString(
                    R.string.enter_order_level_greater_than,
                    error.minOrderLevel
                )
            }
            is ModelValidationStatus.Error.MtfCreateOrder.OrderSizeTooLow -> {
                // Example: minOrderSize 1 is passed as the format argument, so the resolved text
                // is that resource with 1 filled in.
                stringResolver.getFormattedString(
                    R.string.createposition_please_enter_size_greater_than,
                    error.minOrderSize
                )
            }
            is ModelValidationStatus.Error.MtfCreateOrder.OrderSizeBiggerThanAvailable -> {
                stringResolver.getString(R.string.size_bigger_than_available)
            }
            // Listed on its own, yet it gives the same empty string as the missing order type,
            // time in force and expiry cases.
            ModelValidationStatus.Error.MtfCreateOrder.ExposureIsEmpty -> {
                ""
            }
        }
    }
}
