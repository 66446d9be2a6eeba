/*
 * Supplies an edit model's nullable rates; EditPositionValidator passes it to its base class as
 * ratesExtractor.
 */
package com.ig.android.core.dealing.trade.validation.positions

import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.android.core.instruments.data.Rates

internal object EditPositionRatesGetter : (EditPositionModel) -> Rates? {
    override fun invoke(input: EditPositionModel): Rates? = input.rates
}
