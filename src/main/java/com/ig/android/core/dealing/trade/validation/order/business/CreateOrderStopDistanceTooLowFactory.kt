/*
 * Stateless function object that turns a value and a bound string into the create-order
 * stop-distance-too-low error, keeping the argument order.
 */
package com.ig.android.core.dealing.trade.validation.order.business

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

internal object CreateOrderStopDistanceTooLowFactory : (String, String) -> ModelValidationStatus.Error {
    override fun invoke(value: String, max: String): ModelValidationStatus.Error.CreateOrder.StopDistanceTooLow {
        return ModelValidationStatus.Error.CreateOrder.StopDistanceTooLow(value, max)
    }
}
