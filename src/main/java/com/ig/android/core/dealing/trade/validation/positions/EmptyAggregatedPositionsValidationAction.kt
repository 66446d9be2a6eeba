/*
 * Adds the EditingEmptyAggregatedPositions error to a ValidationResult only when the model is
 * aggregated and lists no deal ids.
 */
package com.ig.android.core.dealing.trade.validation.positions

import com.ig.android.core.dealing.trade.positions.data.models.ValidEditPositionModel
import com.ig.android.core.dealing.trade.validation.ValidationResult

internal class EmptyAggregatedPositionsValidationAction(private val model: ValidEditPositionModel) : (ValidationResult) -> Unit {
    override fun invoke(result: ValidationResult) {
        this.checkEmptyAggregatedPositions(result)
    }
    /**
     * Example: an Aggregated model with empty dealIds gives true and records the error, while an
     * Individual model gives false whatever its rates.
     */
    private fun checkEmptyAggregatedPositions(result: ValidationResult) =
    result.addIfTrue(model is ValidEditPositionModel.Aggregated && model.positionRates.dealIds.isEmpty(),
        EditingEmptyAggregatedPositionsSupplier)
}
