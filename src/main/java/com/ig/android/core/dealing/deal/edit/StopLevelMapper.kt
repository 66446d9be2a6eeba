/*
 * Reduces an aggregated stop to an optional level. Only a single stop yields a value; no stop and
 * multiple stops both give Empty, so several stops on one position appear as none.
 */
package com.ig.android.core.dealing.deal.edit

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.toOptional
import com.ig.android.core.dealing.data.AggregatedStop
import com.ig.android.core.dealing.data.Stop
import io.reactivex.functions.Function

object StopLevelMapper : Function<AggregatedStop, Optional<Stop.Level>> {
	override fun apply(stop: AggregatedStop): Optional<Stop.Level> = when (stop) {
		is AggregatedStop.Single -> stop.stop.toOptional()
		AggregatedStop.Empty, is AggregatedStop.Multiple -> Empty
	}
}
