/*
 * As an RxJava Predicate for filter steps, passes only market details whose knockoutData is
 * non-null.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.dealing.data.MarketData
import io.reactivex.functions.Predicate

internal object KnockoutDetailFilter : Predicate<MarketData.Detail> {
	override fun test(detail: MarketData.Detail) = detail.knockoutData != null
}
