/*
 * Gives the base validator the model's rates, which may be null, for its price checks.
 */
package com.ig.android.core.dealing.trade.validation.order

import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.instruments.data.Rates

internal object RatesSelector : (CreateOrderModel) -> Rates? {
    override fun invoke(model: CreateOrderModel): Rates? {
        return model.rates
    }
}
