/*
 * Checks a raw quick-close model in a fixed order and returns the first failing status, or Ok when
 * the aggregate is tradeable in the model's direction.
 */
package com.ig.android.core.dealing.trade.validation.positions

import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationMarker
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.utils.extensions.isZero

internal class QuickClosePositionModelConsistencyValidator : (QuickClosePositionModel) -> ModelValidationStatus {
    override fun invoke(model: QuickClosePositionModel) = when {
        model.rates == null -> ModelValidationStatus.Error.PricesNotAvailable
        model.direction == null -> ModelValidationStatus.Error.QuickClosePosition.MissingDirection
        // This runs before the Tradeable branch, so a Tradeable marker with missing or zero-size
        // position rates still yields EmptyAggregate.
        model.aggregationMarker is AggregationMarker.Empty
                || model.positionRates == null
                || model.positionRates == PositionRates.Otc.Aggregated.empty
                || model.positionRates?.size.isZero
        ->
            ModelValidationStatus.Error.QuickClosePosition.EmptyAggregate

        // A null or non-Tradeable marker skips this branch and ends as MalformedAggregate.
        model.aggregationMarker != null && model.aggregationMarker is AggregationMarker.Tradeable -> {
            // The model's direction, non-null here, must match the marker's; a mismatch gives
            // WrongDirection.
            when (model.direction) {
                (model.aggregationMarker as AggregationMarker.Tradeable).direction -> {
                    ModelValidationStatus.Ok
                }
                else -> {
                    ModelValidationStatus.Error.QuickClosePosition.WrongDirection
                }
            }
        }
        else -> ModelValidationStatus.Error.QuickClosePosition.MalformedAggregate
    }
}
