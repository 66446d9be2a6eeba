/*
 * Unwraps the knockout-specific rates held by a Rates.Knockout, so a stream of knockout Rates
 * becomes a stream of KnockoutRates.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.instruments.data.KnockoutRates
import com.ig.android.core.instruments.data.Rates
import io.reactivex.functions.Function

internal object KnockoutRatesMapper : Function<Rates.Knockout, KnockoutRates> {
	override fun apply(rates: Rates.Knockout) = rates.knockoutRates
}
