/*
 * The validator reports this when a trailing stop has an increment or stop level set but no
 * trailing distance.
 */
package com.ig.android.core.dealing.trade.validation.positions.consistency

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

object EditPositionMissingTrailingDistance : () -> ModelValidationStatus.Error.EditPosition.MissingTrailingDistance {
    override fun invoke(): ModelValidationStatus.Error.EditPosition.MissingTrailingDistance =
        ModelValidationStatus.Error.EditPosition.MissingTrailingDistance
}
