/*
 * Turns a stream of selected currencies into a stream of OTC size boundaries for a fixed unit and
 * fixed dealing rules. Repeated boundaries are dropped.
 */
package com.ig.android.core.dealing.trade.dealsize

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.markets.data.DealingRules
import com.ig.android.core.dealing.markets.data.SizeUnit

import io.reactivex.Observable

class OtcSizeBoundaryCombiner(
    private val otcSizeBoundaryCalculator: OtcSizeBoundaryCalculator
) {
    fun observeBoundary(
        userInput: Observable<Optional<Currency.Detailed>>,
        unit: SizeUnit,
        dealingRules: DealingRules
    ): Observable<Optional<SizeBoundary>> = userInput.map {
            // With no currency selected, the calculator is never called and optionalOf is given
            // null.
            val selectedCurrency = it.orNull()
            optionalOf(selectedCurrency?.let { currency ->
                otcSizeBoundaryCalculator.calculateBoundary(unit, dealingRules, currency)
            })
        }.distinctUntilChanged()
}
