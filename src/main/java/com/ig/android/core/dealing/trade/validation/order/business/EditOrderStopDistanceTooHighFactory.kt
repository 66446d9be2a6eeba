/*
 * Stateless function object that turns a value and a bound string into the edit-order
 * stop-distance-too-high error, keeping order.
 */
package com.ig.android.core.dealing.trade.validation.order.business

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

internal object EditOrderStopDistanceTooHighFactory : (String, String) -> ModelValidationStatus.Error {
    override fun invoke(value: String, max: String): ModelValidationStatus.Error.EditOrder.StopDistanceTooHigh {
        return ModelValidationStatus.Error.EditOrder.StopDistanceTooHigh(value, max)
    }
}
