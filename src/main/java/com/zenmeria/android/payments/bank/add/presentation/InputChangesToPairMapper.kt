/*
 * Reduces an input change to its country and currency, in that order.
 */
package com.zenmeria.android.payments.bank.add.presentation

import io.reactivex.functions.Function

internal object InputChangesToPairMapper : Function<ViewEvent.InputChanges, Pair<String, String>> {
    override fun apply(event: ViewEvent.InputChanges) = Pair(event.data.bankCountry, event.data.bankCurrency)
}
