/*
 * Reduces an aggregated limit to an optional level. Only a single limit yields a value; no limit
 * and multiple limits both give Empty, so several limits on one position appear as none.
 */
package com.ig.android.core.dealing.deal.edit

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.toOptional
import com.ig.android.core.dealing.data.AggregatedLimit
import com.ig.android.core.dealing.data.Limit
import io.reactivex.functions.Function

object LimitLevelMapper : Function<AggregatedLimit, Optional<Limit.Level>> {
	override fun apply(limit: AggregatedLimit): Optional<Limit.Level> = when (limit) {
		is AggregatedLimit.Single -> limit.limit.toOptional()
		AggregatedLimit.Empty, AggregatedLimit.Multiple -> Empty
	}
}
