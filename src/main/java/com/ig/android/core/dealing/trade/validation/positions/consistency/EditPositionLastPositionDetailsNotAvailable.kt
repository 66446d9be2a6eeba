/*
 * Builds the edit-position error for when the position's last details are missing, and writes a
 * debug log line each time it is invoked.
 */
package com.ig.android.core.dealing.trade.validation.positions.consistency

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.utils.LoggerHolder

object EditPositionLastPositionDetailsNotAvailable : () -> ModelValidationStatus.Error.EditPosition.LastPositionDetailsNotAvailable {
    override fun invoke(): ModelValidationStatus.Error.EditPosition.LastPositionDetailsNotAvailable {
        // The message matches the close-position variant, so the log alone does not show whether
        // an edit or a close failed.
        LoggerHolder.logDebug("Original positionRates not available. Validation fails")
        return ModelValidationStatus.Error.EditPosition.LastPositionDetailsNotAvailable
    }
}
