/*
 * Unwraps an Optional market statistics item through orNull, producing a nullable item for later
 * steps.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.commons.Optional
import io.reactivex.functions.Function

internal object OptionalUnwrapper : Function<Optional<MarketStatisticsItem>, MarketStatisticsItem?> {
	override fun apply(optionalItem: Optional<MarketStatisticsItem>) = optionalItem.orNull()
}
