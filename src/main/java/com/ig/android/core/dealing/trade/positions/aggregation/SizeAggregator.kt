package com.ig.android.core.dealing.trade.positions.aggregation

import com.ig.android.core.dealing.data.PositionData

/**
 * Aggregation for [AggregationStrategy.IG_US]: keys positions by epic plus level and period only;
 * direction is left out, and without a level the ad-hoc part of the key is null.
 */
internal object SizeAggregator: Aggregator() {
    override fun createKey(epic: String, positionData: PositionData.Otc.List): AggregationKey {
        val sizeComponent = positionData.sizePart()
        // The empty default means a missing level still yields a null ad-hoc key after joining, so
        // the period is ignored. With level 1.50 and period DFB the key is "1.5|DFB".
        var referenceComponent: String? = ""
        if (sizeComponent != null) {
            referenceComponent = positionData.referencePart()
        }
        val key = joinParts(sizeComponent, referenceComponent)
        return AggregationKey(epic = epic, direction = null, key = key)
    }
}
