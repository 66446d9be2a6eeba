/*
 * Builds the close-position error for when the position's last details are missing, and writes a
 * debug log line each time it is invoked.
 */
package com.ig.android.core.dealing.trade.validation.positions.consistency

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.utils.LoggerHolder

object ClosePositionLastPositionDetailsNotAvailable : () -> ModelValidationStatus.Error.ClosePosition.LastPositionDetailsNotAvailable {
    override fun invoke(): ModelValidationStatus.Error.ClosePosition.LastPositionDetailsNotAvailable {
        // The log line is written before the status is returned, on every invocation.
        LoggerHolder.logDebug("Original positionRates not available. Validation fails")
        return ModelValidationStatus.Error.ClosePosition.LastPositionDetailsNotAvailable
    }
}
