/*
 * Zero-argument function object that yields the close-position error for a missing
 * point-through-current limit, returning it directly without the debug logging the rates checks
 * do.
 */
package com.ig.android.core.dealing.trade.validation.positions.consistency

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

object ClosePositionMissingPointThroughCurrentLimit :
    () -> ModelValidationStatus.Error.ClosePosition.MissingPointThroughCurrentLimit {
    override fun invoke(): ModelValidationStatus.Error.ClosePosition.MissingPointThroughCurrentLimit =
        ModelValidationStatus.Error.ClosePosition.MissingPointThroughCurrentLimit
}
