/*
 * Builds the error for a good-till-date order whose expiry is not in the future.
 * OrderTimeInForceValidator receives it and supplies the expiry and current time as strings.
 */
package com.ig.android.core.dealing.trade.validation.order

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

internal object GoodTillDateErrorFactory :
    (String, String) -> ModelValidationStatus.Error.CreateOrder.GoodTillDateMustBeInTheFuture {
    override fun invoke(
        expiryDate: String,
        currentTime: String
    ): ModelValidationStatus.Error.CreateOrder.GoodTillDateMustBeInTheFuture {
        // The expiry comes first, then the current time, matching the invoke parameters.
        return ModelValidationStatus.Error.CreateOrder.GoodTillDateMustBeInTheFuture(expiryDate, currentTime)
    }
}
