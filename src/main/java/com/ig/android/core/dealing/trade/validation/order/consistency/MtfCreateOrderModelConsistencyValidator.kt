/*
 * Checks that a new MTF order carries its required fields, with buildStatus turning the failed
 * checks into one ModelValidationStatus.
 */
package com.ig.android.core.dealing.trade.validation.order.consistency

import com.ig.android.core.dealing.trade.orders.MtfOrderTimeInForce
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.buildStatus
import com.ig.android.core.dealing.utils.LoggerHolder

/**
 * Holds no state, so one shared instance serves every caller as a plain function.
 */
internal object MtfCreateOrderModelConsistencyValidator : (MtfCreateOrderModel) -> ModelValidationStatus {

    /**
     * True only for GOOD_TILL_DATE with no goodTill; a null timeInForce gives false, so it is
     * reported only as MissingTimeInForce and not also as a missing expiry.
     */
    private fun isGoodTillDateMissing(model: MtfCreateOrderModel) = model.timeInForce != null &&
        model.timeInForce == MtfOrderTimeInForce.GOOD_TILL_DATE && model.goodTill == null

    override fun invoke(model: MtfCreateOrderModel): ModelValidationStatus =
        buildStatus {
            // Missing rates or exposure are logged at debug level as well as reported; the other
            // checks only report.
            addIfNull(model.rates) {
                LoggerHolder.logDebug("Rates not available. Validation fails")
                ModelValidationStatus.Error.RatesAreEmpty
            }
            addIfNull(model.exposure) {
                LoggerHolder.logDebug("Exposure not available. Validation fails")
                ModelValidationStatus.Error.MtfCreateOrder.ExposureIsEmpty
            }
            addIfNull(model.direction) { ModelValidationStatus.Error.MtfCreateOrder.MissingDirection }
            addIfNull(model.orderType) { ModelValidationStatus.Error.MtfCreateOrder.MissingOrderType }
            addIfNull(model.size) { ModelValidationStatus.Error.MtfCreateOrder.MissingSize }
            addIfNull(model.timeInForce) { ModelValidationStatus.Error.MtfCreateOrder.MissingTimeInForce }
            addIfTrue(isGoodTillDateMissing(model)) { ModelValidationStatus.Error.MtfCreateOrder.MissingExpiresAt }
        }
}
