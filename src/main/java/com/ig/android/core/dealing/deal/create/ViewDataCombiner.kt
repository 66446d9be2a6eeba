/*
 * Packs the latest size text, currency, direction and force-open flag into one ViewData, serving
 * as the combiner for the combineLatest call in inputChanges.
 */
package com.ig.android.core.dealing.deal.create

import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.DealDirection

import io.reactivex.functions.Function4

internal object ViewDataCombiner : Function4<String, Currency.Detailed, DealDirection, Boolean, ViewData> {
    override fun apply(
        size: String,
        currency: Currency.Detailed,
        direction: DealDirection,
        forceOpen: Boolean
    ): ViewData {
        return ViewData(size, currency, direction, forceOpen)
    }
}
