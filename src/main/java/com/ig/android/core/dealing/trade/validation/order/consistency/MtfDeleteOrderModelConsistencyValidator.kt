/*
 * Checks that a delete-order model has rates, building its validation status through buildStatus,
 * where a null rates value is paired with the RatesAreEmpty error and a debug log line.
 */
package com.ig.android.core.dealing.trade.validation.order.consistency

import com.ig.android.core.dealing.trade.orders.data.models.MtfDeleteOrderModel
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.buildStatus
import com.ig.android.core.dealing.utils.LoggerHolder

/**
 * Implementing the function type lets the object be passed wherever a model-to-status validator is
 * expected, or called directly as MtfDeleteOrderModelConsistencyValidator(model).
 */
internal object MtfDeleteOrderModelConsistencyValidator : (MtfDeleteOrderModel) -> ModelValidationStatus {

    override fun invoke(model: MtfDeleteOrderModel): ModelValidationStatus = buildStatus {
        addIfNull(model.rates) {
            LoggerHolder.logDebug("Rates not available. Validation fails")
            ModelValidationStatus.Error.RatesAreEmpty
        }
    }
}
