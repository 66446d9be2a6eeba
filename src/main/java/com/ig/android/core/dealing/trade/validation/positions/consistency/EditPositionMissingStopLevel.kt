/*
 * The validator reports this when a trailing stop has a distance or increment set but no stop
 * level.
 */
package com.ig.android.core.dealing.trade.validation.positions.consistency

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

object EditPositionMissingStopLevel : () -> ModelValidationStatus.Error.EditPosition.MissingStopLevel {
    override fun invoke(): ModelValidationStatus.Error.EditPosition.MissingStopLevel =
        ModelValidationStatus.Error.EditPosition.MissingStopLevel
}
