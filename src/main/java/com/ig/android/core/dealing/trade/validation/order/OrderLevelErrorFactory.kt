/*
 * Builds the error for an order level too far from the market. OrderLevelValidator receives it,
 * passing the level and the bound as strings.
 */
package com.ig.android.core.dealing.trade.validation.order

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

internal object OrderLevelErrorFactory : (String, String) -> ModelValidationStatus.Error.CreateOrder.OrderLevelTooFar {
    override fun invoke(level: String, minMax: String): ModelValidationStatus.Error.CreateOrder.OrderLevelTooFar {
        return ModelValidationStatus.Error.CreateOrder.OrderLevelTooFar(level, minMax)
    }
}
