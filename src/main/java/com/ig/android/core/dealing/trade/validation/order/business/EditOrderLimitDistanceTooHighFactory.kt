/*
 * Stateless function object that turns a value and a bound string into the edit-order
 * limit-distance-too-high error, keeping the argument order.
 */
package com.ig.android.core.dealing.trade.validation.order.business

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

internal object EditOrderLimitDistanceTooHighFactory : (String, String) -> ModelValidationStatus.Error {
    override fun invoke(value: String, max: String): ModelValidationStatus.Error.EditOrder.LimitDistanceTooHigh {
        return ModelValidationStatus.Error.EditOrder.LimitDistanceTooHigh(value, max)
    }
}
