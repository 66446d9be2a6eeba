/*
 * Passes both strings unchanged into the create-order limit-distance-too-low error, which is
 * returned as that narrower subtype of the declared error type.
 */
package com.ig.android.core.dealing.trade.validation.order.business

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

internal object CreateOrderLimitDistanceTooLowFactory : (String, String) -> ModelValidationStatus.Error {
    override fun invoke(value: String, max: String): ModelValidationStatus.Error.CreateOrder.LimitDistanceTooLow {
        return ModelValidationStatus.Error.CreateOrder.LimitDistanceTooLow(value, max)
    }
}
