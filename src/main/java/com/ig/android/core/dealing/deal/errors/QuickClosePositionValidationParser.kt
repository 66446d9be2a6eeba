/*
 * Maps quick-close validation errors to display text: direction problems give an empty string,
 * while empty and malformed aggregates resolve fixed resources through StringResolver.
 */
package com.ig.android.core.dealing.deal.errors

import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

class QuickClosePositionValidationParser @Inject constructor(
    private val stringResolver: StringResolver
) {

    /**
     * Every case here is matched by equality rather than is, so none carries data into the
     * message; with no else, the when must list all cases to compile.
     */
    fun toMessage(error: ModelValidationStatus.Error.QuickClosePosition): String {
        return when (error) {
            ModelValidationStatus.Error.QuickClosePosition.MissingDirection,
            ModelValidationStatus.Error.QuickClosePosition.WrongDirection -> {
                ""
            }
            ModelValidationStatus.Error.QuickClosePosition.EmptyAggregate -> {
                stringResolver.getString(R.string.no_positions_to_modify)
            }
            ModelValidationStatus.Error.QuickClosePosition.MalformedAggregate -> {
                stringResolver.getString(R.string.quick_fx_malformed_aggregate)
            }
        }
    }
}
