/*
 * Checks that an edit-order model has current rates, the rates of the order being edited and an
 * order level, building its validation status through buildStatus. Each null value is paired with
 * its own error.
 */
package com.ig.android.core.dealing.trade.validation.order.consistency

import com.ig.android.core.dealing.trade.orders.data.models.MtfEditOrderModel
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.buildStatus
import com.ig.android.core.dealing.utils.LoggerHolder

/**
 * As a function-type object it can be passed as a validator value or called directly with a model.
 */
internal object MtfEditOrderModelConsistencyValidator : (MtfEditOrderModel) -> ModelValidationStatus {

    override fun invoke(model: MtfEditOrderModel): ModelValidationStatus = buildStatus {
        addIfNull(model.rates) {
            LoggerHolder.logDebug("Rates not available. Validation fails")
            ModelValidationStatus.Error.RatesAreEmpty
        }
        // A null orderRates maps to LastOrderDetailsNotAvailable, not the RatesAreEmpty error used
        // for the current rates.
        addIfNull(model.orderRates) {
            LoggerHolder.logDebug("Original orderRates not available. Validation fails")
            ModelValidationStatus.Error.MtfEditOrder.LastOrderDetailsNotAvailable
        }
        // Unlike the two checks above, a missing order level writes no debug log line.
        addIfNull(model.orderLevel) {
            ModelValidationStatus.Error.MtfEditOrder.MissingOrderLevel
        }
    }
}
