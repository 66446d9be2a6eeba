/*
 * Maps MTF edit-order validation errors to display text through StringResolver; the missing-level
 * and nothing-to-edit cases reuse the resources of the create-order and edit-position parsers, and
 * missing last order details yield an empty string.
 */
package com.ig.android.core.dealing.deal.errors

import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

class MtfEditOrderValidationParser @Inject constructor(
    private val stringResolver: StringResolver
) {

    fun toMessage(error: ModelValidationStatus.Error.MtfEditOrder): String {
        return when (error) {
            ModelValidationStatus.Error.MtfEditOrder.MissingOrderLevel -> {
                stringResolver.getString(R.string.createworkingorder_enter_order_level)
            }
            ModelValidationStatus.Error.MtfEditOrder.NothingToEdit -> {
                stringResolver.getString(R.string.edit_position_no_values_changed)
            }
            ModelValidationStatus.Error.MtfEditOrder.LastOrderDetailsNotAvailable -> {
                ""
            }
            is ModelValidationStatus.Error.MtfEditOrder.OrderLevelTooLow -> {
                // The is check smart-casts error so that minOrderLevel can be read, and it is the
                // only value put into the message.
                stringResolver.getFormattedString(
                    R.string.enter_order_level_greater_than,
                    error.minOrderLevel
                )
            }
        }
    }
}
