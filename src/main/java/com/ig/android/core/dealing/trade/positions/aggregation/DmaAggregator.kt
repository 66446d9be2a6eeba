/*
 * Builds grouping keys by turning optional position attributes into short labels and joining the
 * labels that are present into one pipe-separated string, stored beside the epic and direction.
 * Each label helper returns null when its attribute is absent, and joinParts skips it.
 */
package com.ig.android.core.dealing.trade.positions.aggregation

import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.data.RiskType

/**
 * Aggregation for [AggregationStrategy.IGT]: keys positions by epic and direction together with
 * currency, risk type, DMA and pseudo-position flags, level and period.
 */
internal object DmaAggregator: Aggregator() {
    override fun createKey(epic: String, positionData: PositionData.Otc.List): AggregationKey {
        val currency = positionData.currency.code
        val riskComponent = riskLabel(positionData)
        val dmaComponent = dmaLabel(positionData)
        val pseudoComponent = pseudoPositionLabel(positionData)
        val sizeComponent = positionData.sizePart()
        val referenceComponent = positionData.referencePart()

        // Example: currency GBP, controlled risk, no DMA, level 1.50 and period DFB give
        // GBP|RISK_CONTROLLED|1.5|DFB, with parts kept in this fixed order.
        val adHocKey = joinParts(
            currency, riskComponent, dmaComponent, pseudoComponent, sizeComponent, referenceComponent
        )

        // Direction is part of the key, so a buy and a sell with matching parts still fall into
        // separate groups.
        return AggregationKey(epic = epic, direction = positionData.direction, key = adHocKey)
    }

    fun PositionData.Otc.List.isDma(): Boolean {
        return dma != null
    }

    private fun dmaLabel(positionData: PositionData.Otc.List): String? = if (positionData.isDma()) "DMA" else null

    private fun pseudoPositionLabel(positionData: PositionData.Otc.List): String? {
        // A null dma makes the safe call yield null, which is not true, so no label is added.
        return if (positionData.dma?.isPseudoPosition == true) "PSEUDO_POSITION" else null
    }

    private fun riskLabel(positionData: PositionData.Otc.List): String? {
        return if (positionData.riskType == RiskType.CONTROLLED) "RISK_CONTROLLED" else null
    }
}
