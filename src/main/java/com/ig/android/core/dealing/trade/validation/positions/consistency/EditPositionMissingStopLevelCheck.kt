/*
 * Returns the same MissingStopLevel error as EditPositionMissingStopLevel; the validator uses it
 * for the non-positive stop level size check.
 */
package com.ig.android.core.dealing.trade.validation.positions.consistency

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

object EditPositionMissingStopLevelCheck : () -> ModelValidationStatus.Error.EditPosition.MissingStopLevel {
    override fun invoke(): ModelValidationStatus.Error.EditPosition.MissingStopLevel =
        ModelValidationStatus.Error.EditPosition.MissingStopLevel
}
