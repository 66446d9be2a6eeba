/*
 * The validator reports this for aggregated models that ask to remove all stops, but only when
 * trailing stops are allowed.
 */
package com.ig.android.core.dealing.trade.validation.positions.consistency

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

object EditPositionRemovingStopNotAllowed : () -> ModelValidationStatus.Error.EditPosition.RemovingStopNotAllowed {
    override fun invoke(): ModelValidationStatus.Error.EditPosition.RemovingStopNotAllowed =
        ModelValidationStatus.Error.EditPosition.RemovingStopNotAllowed
}
