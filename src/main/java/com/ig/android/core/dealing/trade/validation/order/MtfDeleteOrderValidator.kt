package com.ig.android.core.dealing.trade.validation.order

import com.ig.android.core.dealing.trade.orders.data.models.MtfDeleteOrderModel
import com.ig.android.core.dealing.trade.validation.AbstractModelValidator
import com.ig.android.core.dealing.trade.validation.MarketStatusValidatorFactory
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.order.consistency.MtfDeleteOrderModelConsistencyValidator
import com.ig.android.core.dealing.trade.validation.price.PricesValidationStrategyFactory

/**
 * Validator for DMA delete order [MtfDeleteOrderModel] model. Checks if MtfDeleteOrderModel is not empty, validates prices, checks market status,
 * associated with model class consistency validator.
 */
object MtfDeleteOrderValidator : AbstractModelValidator<MtfDeleteOrderModel, Unit>(
    MtfDeleteOrderModelConsistencyValidator,
    MarketStatusValidatorFactory.tradeableValidatorForClose,
    PricesValidationStrategyFactory.mtf(),
    { it.rates }
) {

    // Deleting needs no business model, so the converter gives Unit and reads no fields.
    override val businessModelConverter: (MtfDeleteOrderModel) -> Unit = {}

    // Always Ok, so a delete is judged only by consistency, the close-tradeable market status and
    // the delete price strategy.
    override val businessModelValidator: (Unit) -> ModelValidationStatus = {
        // Delete order does not have any business level validations, it only validates consistency and is not empty
        ModelValidationStatus.Ok
    }
}
