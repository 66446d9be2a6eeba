/*
 * Zero-argument function object for the edit-position error raised when a stop that is not
 * trailing still carries a trailing increment. It returns the error directly.
 */
package com.ig.android.core.dealing.trade.validation.positions.consistency

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

object EditPositionNotExpectedTrailingIncrement :
    () -> ModelValidationStatus.Error.EditPosition.NotExpectedTrailingIncrementWhenStopNotTrailing {
    override fun invoke(): ModelValidationStatus.Error.EditPosition.NotExpectedTrailingIncrementWhenStopNotTrailing =
        ModelValidationStatus.Error.EditPosition.NotExpectedTrailingIncrementWhenStopNotTrailing
}
