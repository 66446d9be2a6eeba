package com.ig.android.core.dealing.trade.validation.positions

import com.ig.android.core.dealing.trade.positions.aggregation.AggregationMarker
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidQuickClosePositionModel

internal object ValidModelMapper : (QuickClosePositionModel) -> ValidQuickClosePositionModel {
    override fun invoke(model: QuickClosePositionModel): ValidQuickClosePositionModel {
        // The cast and the !! below throw unless QuickClosePositionModelConsistencyValidator returned Ok, which guarantees a
        // Tradeable marker and non-null rates, direction and position rates.
        val aggregationMarker = model.aggregationMarker as AggregationMarker.Tradeable
        return ValidQuickClosePositionModel(
            positionRates = model.positionRates!!,
            direction = model.direction!!,
            rates = model.rates!!,
            period = aggregationMarker.period,
            currency = aggregationMarker.currency
        )
    }
}
