/*
 * Stateless function object that turns a value and a bound string into the edit-order
 * stop-distance-too-low error, keeping order.
 */
package com.ig.android.core.dealing.trade.validation.order.business

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

internal object EditOrderStopDistanceTooLowFactory : (String, String) -> ModelValidationStatus.Error {
    override fun invoke(value: String, max: String): ModelValidationStatus.Error.EditOrder.StopDistanceTooLow {
        return ModelValidationStatus.Error.EditOrder.StopDistanceTooLow(value, max)
    }
}
