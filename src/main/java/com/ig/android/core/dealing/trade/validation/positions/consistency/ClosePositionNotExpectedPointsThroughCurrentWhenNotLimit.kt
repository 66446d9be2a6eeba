/*
 * Zero-argument function object that yields the close-position error for points through current
 * being set when the order is not a limit, returned directly without logging.
 */
package com.ig.android.core.dealing.trade.validation.positions.consistency

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

object ClosePositionNotExpectedPointsThroughCurrentWhenNotLimit :
    () -> ModelValidationStatus.Error.ClosePosition.NotExpectedPointsThroughCurrentWhenNotLimit {
    override fun invoke(): ModelValidationStatus.Error.ClosePosition.NotExpectedPointsThroughCurrentWhenNotLimit =
        ModelValidationStatus.Error.ClosePosition.NotExpectedPointsThroughCurrentWhenNotLimit
}
