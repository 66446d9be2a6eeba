/*
 * Decides whether an edit to a position, given its old and new models, should count as changing
 * margin. One value-change check and one stop-level check are built from the same pair and applied
 * to selectors, joined by short-circuit OR, so the first true result ends the evaluation.
 */
package com.ig.android.core.dealing.trade.margin

import com.ig.android.core.dealing.trade.margin.MarginImpactingChanges.AggregatedRemoveAllLimitsSelector
import com.ig.android.core.dealing.trade.margin.MarginImpactingChanges.AggregatedRemoveAllStopsSelector
import com.ig.android.core.dealing.trade.margin.MarginImpactingChanges.PositionLimitLevelSelector
import com.ig.android.core.dealing.trade.margin.MarginImpactingChanges.PositionStopLevelCheck
import com.ig.android.core.dealing.trade.margin.MarginImpactingChanges.PositionStopLevelSelector
import com.ig.android.core.dealing.trade.margin.MarginImpactingChanges.PositionValueChangeCheck
import com.ig.android.core.dealing.trade.positions.data.models.ValidEditPositionModel

/**
 * Implements the two-argument Boolean function type, so the object itself can be passed wherever
 * such a predicate is expected.
 */
internal object MarginImpactCheck : (ValidEditPositionModel, ValidEditPositionModel) -> Boolean {
    fun impactsMargin(
        oldValue: ValidEditPositionModel,
        newValue: ValidEditPositionModel
    ): Boolean {
        // Both checks are built once and reused for every selector below.
        val valueChangeCheck = PositionValueChangeCheck(oldValue, newValue)
        val stopChangeCheck = PositionStopLevelCheck(oldValue, newValue)
        return valueChangeCheck(PositionLimitLevelSelector) ||
            stopChangeCheck(PositionStopLevelSelector) ||
            when (oldValue) {
                is ValidEditPositionModel.Individual ->
                    false
                is ValidEditPositionModel.Aggregated ->
                    valueChangeCheck(AggregatedRemoveAllLimitsSelector) ||
                        valueChangeCheck(AggregatedRemoveAllStopsSelector)
            }
    }

    override fun invoke(
        oldValue: ValidEditPositionModel,
        newValue: ValidEditPositionModel
    ): Boolean =
        impactsMargin(oldValue, newValue)
}
