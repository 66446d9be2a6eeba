/*
 * Validates an edit to an MTF order by passing consistency, market-status, price and rate checks
 * to AbstractModelValidator and adding two edit-specific checks of its own. RatesSelector reads
 * the model's nullable rates for the base class. ValidModelConverter turns the model into a
 * ValidMtfEditOrderModel with non-null fields. EditChecksValidator then runs that valid model
 * through the nothing-to-edit check and the order-level check, collecting both statuses into one
 * ValidationResult via buildStatus.
 */
package com.ig.android.core.dealing.trade.validation.order

import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.trade.orders.data.models.MtfEditOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidMtfEditOrderModel
import com.ig.android.core.dealing.trade.validation.AbstractModelValidator
import com.ig.android.core.dealing.trade.validation.EditCompareFunctionsFactory
import com.ig.android.core.dealing.trade.validation.MarketStatusValidatorFactory
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.NothingToEditValidator
import com.ig.android.core.dealing.trade.validation.ValidationResult
import com.ig.android.core.dealing.trade.validation.buildStatus
import com.ig.android.core.dealing.trade.validation.order.consistency.MtfEditOrderModelConsistencyValidator
import com.ig.android.core.dealing.trade.validation.price.PricesValidationStrategyFactory
import com.ig.android.core.instruments.data.Rates
import java.math.BigDecimal

object MtfEditOrderValidator : AbstractModelValidator<MtfEditOrderModel, ValidMtfEditOrderModel>(
    modelConsistencyValidator = MtfEditOrderModelConsistencyValidator,
    marketStatusValidator = MarketStatusValidatorFactory.tradeableValidatorForAmend,
    pricesValidationStrategy = PricesValidationStrategyFactory.mtf(),
    ratesExtractor = RatesSelector
) {

    /**
     * The converter applies !! to orderLevel, rates and orderRates, so it throws
     * NullPointerException if any of them is null; it must only receive models whose three fields
     * are already set.
     */
    override val businessModelConverter: (MtfEditOrderModel) -> ValidMtfEditOrderModel =
        ValidModelConverter

    override val businessModelValidator: (ValidMtfEditOrderModel) -> ModelValidationStatus =
        EditChecksValidator

    /**
     * Built once and shared by every call. It reads the order rates through MtfRatesSelector,
     * compares them with the MTF edit comparator and uses NothingToEditFactory for its error.
     */
    private val nothingToEditValidator = NothingToEditValidator(
        extractor = MtfRatesSelector,
        nothingToEditFactory = NothingToEditFactory,
        compareFunction = EditCompareFunctionsFactory.mtfEditComparator
    )

    private val nothingToEditCheck = NothingToEditCheck

    private val orderLevelCheck = OrderLevelCheck

    private object RatesSelector : (MtfEditOrderModel) -> Rates? {
        override fun invoke(model: MtfEditOrderModel) = model.rates
    }

    private object EditChecksValidator : (ValidMtfEditOrderModel) -> ModelValidationStatus {
        override fun invoke(model: ValidMtfEditOrderModel) = buildStatus(EditChecksApplier(model))

        private class EditChecksApplier(private val model: ValidMtfEditOrderModel) : (ValidationResult) -> Unit {

            override fun invoke(validationResult: ValidationResult) {
                // Both checks run on every call and each status is passed to addStatus,
                // nothing-to-edit first, even when that one has already failed.
                validationResult.addStatus(nothingToEditCheck(model))
                validationResult.addStatus(orderLevelCheck(model))
            }
        }
    }

    private object ValidModelConverter : (MtfEditOrderModel) -> ValidMtfEditOrderModel {
        override fun invoke(model: MtfEditOrderModel) = ValidMtfEditOrderModel(
            orderLevel = model.orderLevel!!,
            rates = model.rates!!,
            orderRates = model.orderRates!!
        )
    }

    private object NothingToEditCheck : (ValidMtfEditOrderModel) -> ModelValidationStatus {
        override fun invoke(model: ValidMtfEditOrderModel) = nothingToEditValidator.validate(model)
    }

    private object OrderLevelCheck : (ValidMtfEditOrderModel) -> ModelValidationStatus {
        override fun invoke(model: ValidMtfEditOrderModel) =
            buildStatus(OrderLevelCheckApplier(model))

        private class OrderLevelCheckApplier(private val model: ValidMtfEditOrderModel) :
            (ValidationResult) -> Unit {
            // The condition is orderLevel <= 0, so levels 0 and -1.5 make it true while 0.01
            // leaves it false; the factory is only handed over here, not called.
            override fun invoke(validationResult: ValidationResult) =
                validationResult.addIfTrue(
                    model.orderLevel <= BigDecimal.ZERO,
                    OrderLevelTooLowFactory
                )

            private object OrderLevelTooLowFactory :
                () -> ModelValidationStatus.Error.MtfEditOrder.OrderLevelTooLow {
                // The "0" matches the zero bound tested by the condition above.
                override fun invoke() =
                    ModelValidationStatus.Error.MtfEditOrder.OrderLevelTooLow("0")
            }
        }
    }

    private object MtfRatesSelector : (ValidMtfEditOrderModel) -> OrderRates.Mtf {
        /**
         * Supplies the streamed MTF order rates, not the market rates, to the nothing-to-edit
         * comparison.
         */
        override fun invoke(model: ValidMtfEditOrderModel) = model.orderRates
    }

    private object NothingToEditFactory :
        () -> ModelValidationStatus.Error.MtfEditOrder.NothingToEdit {
        override fun invoke() = ModelValidationStatus.Error.MtfEditOrder.NothingToEdit
    }
}
