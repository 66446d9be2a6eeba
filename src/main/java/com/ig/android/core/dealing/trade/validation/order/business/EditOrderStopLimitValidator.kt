/*
 * Checks the optional limit and stop distances of an edit-order model against its order level and
 * current prices. Two validators are built once per instance from the shared factory, wired to the
 * edit-order error factories. Stop uses the spread variant and limit uses the default variant.
 * Either check returns Ok when there is nothing to measure.
 */
package com.ig.android.core.dealing.trade.validation.order.business

import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.trade.orders.data.models.ValidEditOrderModel
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.StopLimitValidatorFactory

internal class EditOrderStopLimitValidator(
    stopLimitValidatorFactory: StopLimitValidatorFactory
) {

    private val stopValidator = stopLimitValidatorFactory.createSpreadValidator(
        EditOrderStopDistanceTooHighFactory,
        EditOrderStopDistanceTooLowFactory
    )

    private val limitValidator = stopLimitValidatorFactory.createDefaultValidator(
        EditOrderLimitDistanceTooHighFactory,
        EditOrderLimitDistanceTooLowFactory
    )

    fun validateLimit(model: ValidEditOrderModel): ModelValidationStatus {
        // Validation is skipped both when the distance object is missing and when its inner
        // distance is null. The !! below relies on this null check.
        return if (model.limitDistance?.distance != null) {
            limitValidator.validate(
                model.direction,
                model.limitDistance!!.distance,
                model.orderLevel,
                model.rates.prices,
                guaranteed = false
            )
        } else {
            ModelValidationStatus.Ok
        }
    }

    fun validateStop(model: ValidEditOrderModel): ModelValidationStatus {
        // As with the limit, a stop whose inner distance is null counts as Ok. A guaranteed stop
        // sets the guaranteed flag.
        return if (model.stopDistance?.distance != null) {
            stopValidator.validate(
                model.direction,
                model.stopDistance!!.distance,
                model.orderLevel,
                model.rates.prices,
                guaranteed = model.stopDistance is Stop.Distance.Guaranteed
            )
        } else {
            ModelValidationStatus.Ok
        }
    }
}
