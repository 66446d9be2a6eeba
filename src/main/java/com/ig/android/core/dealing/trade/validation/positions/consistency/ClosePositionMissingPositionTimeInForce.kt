/*
 * Zero-argument function object that yields the close-position error for a missing time in force,
 * returning it directly with no logging or other side effect.
 */
package com.ig.android.core.dealing.trade.validation.positions.consistency

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

object ClosePositionMissingPositionTimeInForce :
    () -> ModelValidationStatus.Error.ClosePosition.MissingPositionTimeInForce {
    override fun invoke(): ModelValidationStatus.Error.ClosePosition.MissingPositionTimeInForce =
        ModelValidationStatus.Error.ClosePosition.MissingPositionTimeInForce
}
