/*
 * Wraps a stop type so that a NotAllowedStopType error carrying that type can be produced later.
 * The validator builds one for the model's stop type.
 */
package com.ig.android.core.dealing.trade.validation.positions.consistency

import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

class EditPositionNotAllowedStopType(private val stopType: StopType?) : () -> ModelValidationStatus.Error.EditPosition.NotAllowedStopType {
    /**
     * The stop type must be non-null here, because `!!` throws a NullPointerException when it is
     * null.
     */
    override fun invoke(): ModelValidationStatus.Error.EditPosition.NotAllowedStopType =
        ModelValidationStatus.Error.EditPosition.NotAllowedStopType(stopType!!)
}
