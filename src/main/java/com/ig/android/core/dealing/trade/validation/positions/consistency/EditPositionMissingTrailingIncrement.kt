/*
 * The validator reports this when a trailing stop has a distance or stop level set but no trailing
 * increment.
 */
package com.ig.android.core.dealing.trade.validation.positions.consistency

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

object EditPositionMissingTrailingIncrement :
    () -> ModelValidationStatus.Error.EditPosition.MissingTrailingIncrement {
    override fun invoke(): ModelValidationStatus.Error.EditPosition.MissingTrailingIncrement =
        ModelValidationStatus.Error.EditPosition.MissingTrailingIncrement
}
