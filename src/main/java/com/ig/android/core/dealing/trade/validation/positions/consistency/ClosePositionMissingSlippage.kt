/*
 * Zero-argument function object that returns the close-position missing-slippage error directly,
 * with no logging or other side effect.
 */
package com.ig.android.core.dealing.trade.validation.positions.consistency

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

object ClosePositionMissingSlippage :
    () -> ModelValidationStatus.Error.ClosePosition.MissingSlippage {
    override fun invoke(): ModelValidationStatus.Error.ClosePosition.MissingSlippage =
        ModelValidationStatus.Error.ClosePosition.MissingSlippage
}
