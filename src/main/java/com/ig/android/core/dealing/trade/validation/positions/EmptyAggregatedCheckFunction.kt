/*
 * Wraps EmptyAggregatedPositionsValidationAction in buildStatus, so EditPositionValidator can run
 * the empty-aggregate rule as a plain model-to-status function beside its other business checks.
 */
package com.ig.android.core.dealing.trade.validation.positions

import com.ig.android.core.dealing.trade.positions.data.models.ValidEditPositionModel
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.buildStatus

internal object EmptyAggregatedCheckFunction : (ValidEditPositionModel) -> ModelValidationStatus {
    override fun invoke(model: ValidEditPositionModel): ModelValidationStatus {
      return  buildStatus(EmptyAggregatedPositionsValidationAction(model))
    }
}
