/*
 * Checks a converted quick-close model's aggregated stops and reports MalformedAggregate when any
 * stop is trailing or guaranteed, otherwise adding no error.
 */
package com.ig.android.core.dealing.trade.validation.positions

import com.ig.android.core.dealing.data.AggregatedStop
import com.ig.android.core.dealing.trade.positions.data.models.ValidQuickClosePositionModel
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.buildStatus
import com.ig.android.core.dealing.utils.extensions.isLevelGuaranteed
import com.ig.android.core.dealing.utils.extensions.isLevelTrailing

internal object StatusMapper : (ValidQuickClosePositionModel) -> ModelValidationStatus {
    override fun invoke(model: ValidQuickClosePositionModel) = buildStatus {
        // Flattens the three AggregatedStop shapes into one list and keeps only the first trailing
        // or guaranteed stop, so an Empty aggregate always yields null and passes.
        val stopLevels = when (val aggregatedStop = model.positionRates.aggregatedStop) {
            is AggregatedStop.Empty -> emptyList()
            is AggregatedStop.Single -> listOf(aggregatedStop.stop)
            is AggregatedStop.Multiple -> aggregatedStop.stops
        }.firstOrNull { it.isLevelTrailing() || it.isLevelGuaranteed() }

        addIfTrue(stopLevels != null, MalformedAggregateProvider)
    }
}
