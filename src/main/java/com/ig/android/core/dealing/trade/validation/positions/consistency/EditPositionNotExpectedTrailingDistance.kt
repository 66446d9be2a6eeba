/*
 * Zero-argument function object for the edit-position error raised when a stop that is not
 * trailing still carries a trailing distance. It returns the error directly.
 */
package com.ig.android.core.dealing.trade.validation.positions.consistency

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

object EditPositionNotExpectedTrailingDistance : () -> ModelValidationStatus.Error.EditPosition.NotExpectedTrailingDistanceWhenStopNotTrailing {
    override fun invoke(): ModelValidationStatus.Error.EditPosition.NotExpectedTrailingDistanceWhenStopNotTrailing =
        ModelValidationStatus.Error.EditPosition.NotExpectedTrailingDistanceWhenStopNotTrailing
}
