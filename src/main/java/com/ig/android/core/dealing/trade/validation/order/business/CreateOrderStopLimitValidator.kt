/*
 * Checks the optional limit and stop distances of a create-order model against its order level and
 * current prices. Each instance builds two validators once from the shared factory and wires them
 * to the create-order error factories, so any failure comes back as a create-order error. The stop
 * validator uses the spread variant and the limit validator uses the default variant. Each method
 * returns Ok when its distance is absent.
 */
package com.ig.android.core.dealing.trade.validation.order.business

import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.trade.orders.data.models.ValidCreateOrderModel
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.StopLimitValidatorFactory

internal class CreateOrderStopLimitValidator(
    stopLimitValidatorFactory: StopLimitValidatorFactory
) {

    private val stopValidator = stopLimitValidatorFactory.createSpreadValidator(
        CreateOrderStopDistanceTooHighFactory,
        CreateOrderStopDistanceTooLowFactory
    )

    private val limitValidator = stopLimitValidatorFactory.createDefaultValidator(
        CreateOrderLimitDistanceTooHighFactory,
        CreateOrderLimitDistanceTooLowFactory
    )

    fun validateLimit(model: ValidCreateOrderModel): ModelValidationStatus {
        return model.limitDistance?.let {
            limitValidator.validate(
                model.direction,
                model.limitDistance.distance,
                model.orderLevel,
                model.rates.prices,
                guaranteed = false
            )
        } ?: ModelValidationStatus.Ok
    }

    fun validateStop(model: ValidCreateOrderModel): ModelValidationStatus {
        return model.stopDistance?.let {
            // Only the stop derives its guaranteed flag from its subtype. The limit always passes
            // false.
            stopValidator.validate(
                model.direction,
                model.stopDistance.distance,
                model.orderLevel,
                model.rates.prices,
                guaranteed = model.stopDistance is Stop.Distance.Guaranteed
            )
        } ?: ModelValidationStatus.Ok
    }
}
