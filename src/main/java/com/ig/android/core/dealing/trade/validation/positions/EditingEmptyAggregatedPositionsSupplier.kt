/*
 * Returns the single EditingEmptyAggregatedPositions error object, which
 * EmptyAggregatedPositionsValidationAction passes to addIfTrue as the error to record.
 */
package com.ig.android.core.dealing.trade.validation.positions

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

internal object EditingEmptyAggregatedPositionsSupplier : () -> ModelValidationStatus.Error.EditPosition.EditingEmptyAggregatedPositions {
    override fun invoke(): ModelValidationStatus.Error.EditPosition.EditingEmptyAggregatedPositions {
        return ModelValidationStatus.Error.EditPosition.EditingEmptyAggregatedPositions
    }
}
