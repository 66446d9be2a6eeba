package com.ig.android.core.dealing.trade.validation.price

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.instruments.data.Prices

/**
 * Decides whether a ticket may deal on the given prices.
 */
interface PricesValidationStrategy {
    fun validate(prices: Prices): ModelValidationStatus
}
