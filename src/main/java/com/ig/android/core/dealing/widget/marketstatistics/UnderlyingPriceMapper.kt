/*
 * Chooses which underlying price to show for a knockout position and wraps its display value in a
 * POSITION_UNDERLYING item. It takes the knockout rates and the knockout type together as a Pair.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.dealing.markets.data.KnockoutType
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLabel.POSITION_UNDERLYING
import com.ig.android.core.instruments.data.KnockoutRates
import io.reactivex.functions.Function

internal object UnderlyingPriceMapper :
	Function<Pair<KnockoutRates, KnockoutType>, MarketStatisticsItem> {
	override fun apply(pair: Pair<KnockoutRates, KnockoutType>): MarketStatisticsItem {
		val (knockoutRates, knockoutType) = pair
		// BEAR reads the underlying offer. Every other knockout type falls through to the
		// underlying bid.
		val price = if (knockoutType == KnockoutType.BEAR) {
			knockoutRates.underlyingOffer
		} else {
			knockoutRates.underlyingBid
		}
		return MarketStatisticsItem(POSITION_UNDERLYING, price.displayValue)
	}
}
