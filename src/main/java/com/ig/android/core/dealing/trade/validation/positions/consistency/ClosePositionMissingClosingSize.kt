/*
 * Zero-argument function object that returns the close-position missing-closing-size error
 * directly, with no logging or other side effect.
 */
package com.ig.android.core.dealing.trade.validation.positions.consistency

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

object ClosePositionMissingClosingSize : () -> ModelValidationStatus.Error.ClosePosition.MissingClosingSize {
    override fun invoke(): ModelValidationStatus.Error.ClosePosition.MissingClosingSize =
        ModelValidationStatus.Error.ClosePosition.MissingClosingSize
}
