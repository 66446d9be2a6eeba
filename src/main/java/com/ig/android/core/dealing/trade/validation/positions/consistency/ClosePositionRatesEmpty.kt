/*
 * Reports missing rates for close-position validation using the generic RatesAreEmpty error rather
 * than a ClosePosition-specific one, after writing a debug log line.
 */
package com.ig.android.core.dealing.trade.validation.positions.consistency

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.utils.LoggerHolder

object ClosePositionRatesEmpty : () -> ModelValidationStatus.Error.RatesAreEmpty {
    override fun invoke(): ModelValidationStatus.Error.RatesAreEmpty {
        LoggerHolder.logDebug("Rates not available. Validation fails")
        return ModelValidationStatus.Error.RatesAreEmpty
    }
}
