/*
 * Wraps a value string and a bound string, unchanged and in that order, into the create-order
 * limit-distance-too-high error, as a stateless (String, String) error factory.
 */
package com.ig.android.core.dealing.trade.validation.order.business

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

internal object CreateOrderLimitDistanceTooHighFactory : (String, String) -> ModelValidationStatus.Error {
    override fun invoke(
        value: String,
        max: String
    ): ModelValidationStatus.Error.CreateOrder.LimitDistanceTooHigh {
        return ModelValidationStatus.Error.CreateOrder.LimitDistanceTooHigh(value, max)
    }
}
