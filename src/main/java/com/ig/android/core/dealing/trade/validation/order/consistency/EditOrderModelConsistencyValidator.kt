/*
 * Checks an edited order for missing or contradictory fields against the market's DealingRules,
 * with buildStatus turning the failed checks into one ModelValidationStatus. invoke runs the field
 * checks in a fixed order and calls two private ValidationResult extensions for the stop rules, so
 * every check writes into the same result.
 */
package com.ig.android.core.dealing.trade.validation.order.consistency

import com.ig.android.core.dealing.markets.data.DealingRules
import com.ig.android.core.dealing.trade.orders.data.TimeInForce
import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.ValidationResult
import com.ig.android.core.dealing.trade.validation.buildStatus
import com.ig.android.core.dealing.utils.LoggerHolder
import com.ig.android.core.base.isPositive

internal class EditOrderModelConsistencyValidator(
    private val dealingRules: DealingRules
) : (EditOrderModel) -> ModelValidationStatus {

    private fun ValidationResult.validateStopType(model: EditOrderModel) {
        // A null stopType makes the let give null, and null == true is false, so an unset stop
        // type is never reported here; its pairing with stopDistance is checked in invoke.
        addIfTrue(model.stopType?.let { !dealingRules.allowedStopTypes.allowsOrder(it) } == true) {
            ModelValidationStatus.Error.EditOrder.NotAllowedStopType(model.stopType!!) // will not happen because clause above checks for nullability
        }
    }

    private fun ValidationResult.validateStopDistance(model: EditOrderModel) {
        // When the rules allow only guaranteed stops, a stop distance such as 0 or a negative
        // value is reported as missing.
        addIfTrue(dealingRules.allowedStopTypes.isOrderGuaranteedOnly() && !model.stopDistance.isPositive()) {
            ModelValidationStatus.Error.EditOrder.MissingStopDistance
        }
    }

    override fun invoke(model: EditOrderModel): ModelValidationStatus =
        buildStatus {
            addIfNull(model.rates) {
                LoggerHolder.logDebug("Rates not available. Validation fails")
                ModelValidationStatus.Error.RatesAreEmpty
            }
            addIfNull(model.orderRates) {
                LoggerHolder.logDebug("Original orderRates not available. Validation fails")
                ModelValidationStatus.Error.EditOrder.LastOrderDetailsNotAvailable
            }
            addIfNull(model.orderLevel) { ModelValidationStatus.Error.EditOrder.MissingOrderLevel }
            addIfNull(model.timeInForce) { ModelValidationStatus.Error.EditOrder.MissingTimeInForce }
            // Time in force and good-till date must agree: GOOD_TILL_DATE needs a date and any
            // other value forbids one, so a null timeInForce with a date set fails both the
            // missing-time-in-force check and the next one.
            addIfTrue(model.timeInForce == TimeInForce.GOOD_TILL_DATE && model.goodTillDate == null) {
                ModelValidationStatus.Error.EditOrder.MissingGoodTillWhenGoodTillTimeInForce
            }
            addIfTrue(model.timeInForce != TimeInForce.GOOD_TILL_DATE && model.goodTillDate != null) {
                ModelValidationStatus.Error.EditOrder.NotExpectedGoodTillWhenNotGoodTillDate
            }
            validateStopType(model)
            // A stop distance only makes sense alongside a stop type.
            addIfTrue(model.stopType == null && model.stopDistance != null) {
                ModelValidationStatus.Error.EditOrder.NotExpectedStopDistanceWhenStopTypeNotSet
            }
            validateStopDistance(model)
        }
}
