package com.ig.android.core.dealing.trade.validation.positions

import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel
import com.ig.android.core.instruments.data.Rates

/**
 * Supplies the prices the price strategy validates; a null here matches QuickClosePositionModelConsistencyValidator's
 * PricesNotAvailable case.
 */
internal object RatesSelector : (QuickClosePositionModel) -> Rates? {
    override fun invoke(model: QuickClosePositionModel) = model.rates
}
