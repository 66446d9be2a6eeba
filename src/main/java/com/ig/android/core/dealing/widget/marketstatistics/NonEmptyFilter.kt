/*
 * Lets through only Optional items that are not the Empty object. It compares each item against
 * Empty by equality.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import io.reactivex.functions.Predicate

internal object NonEmptyFilter : Predicate<Optional<MarketStatisticsItem>> {
	override fun test(item: Optional<MarketStatisticsItem>) = item != Empty
}
