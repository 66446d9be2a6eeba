/*
 * Checks an MTF create-order model and converts it into a ValidMtfCreateOrderModel. The base class
 * receives a consistency validator, the tradeable-for-edit market status check, the MTF price
 * strategy and a selector for the model's rates. This class supplies the converter and the
 * business checks, which read the converted model. Those checks combine size bounds from the deal
 * size calculator with an order level check.
 */
package com.ig.android.core.dealing.trade.validation.order

import com.ig.android.core.commons.Value
import com.ig.android.core.dealing.markets.data.DmaOrderType
import com.ig.android.core.dealing.trade.dealsize.MtfDealSizeBoundaryCalculator
import com.ig.android.core.dealing.trade.dealsize.SizeBoundary
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidMtfCreateOrderModel
import com.ig.android.core.dealing.trade.validation.AbstractModelValidator
import com.ig.android.core.dealing.trade.validation.MarketStatusValidatorFactory
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.MtfCreateOrder.MissingOrderLevel
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.MtfCreateOrder.OrderLevelTooLow
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.MtfCreateOrder.OrderSizeBiggerThanAvailable
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus.Error.MtfCreateOrder.OrderSizeTooLow
import com.ig.android.core.dealing.trade.validation.buildStatus
import com.ig.android.core.dealing.trade.validation.order.consistency.MtfCreateOrderModelConsistencyValidator
import com.ig.android.core.dealing.trade.validation.price.PricesValidationStrategyFactory
import java.math.BigDecimal

/**
 * Validator for DMA create order [MtfCreateOrderModel] model. Checks if MtfCreateOrderModel is not empty, validates prices, checks market status,
 * associated with model class consistency validator. Model is converted to business model [ValidMtfCreateOrderModel].
 */
class MtfCreateOrderValidator(
    private val dealSizeBoundaryCalculator: MtfDealSizeBoundaryCalculator
) : AbstractModelValidator<MtfCreateOrderModel, ValidMtfCreateOrderModel>(
    MtfCreateOrderModelConsistencyValidator,
    MarketStatusValidatorFactory.tradeableValidatorForEdit,
    PricesValidationStrategyFactory.mtf(),
    { it.rates }
) {

    // The !! calls throw if direction, size, orderType, timeInForce, rates or exposure is null,
    // while orderLevel and goodTill are passed on as nullable.
    override val businessModelConverter: (MtfCreateOrderModel) -> ValidMtfCreateOrderModel = {
        ValidMtfCreateOrderModel(
            it.direction!!,
            it.size!!,
            it.orderLevel,
            it.orderType!!,
            it.timeInForce!!,
            it.goodTill,
            it.rates!!,
            it.exposure!!
        )
    }

    // Both checks add to one status, so a size error and a level error can be reported together.
    override val businessModelValidator: (ValidMtfCreateOrderModel) -> ModelValidationStatus = { business ->
        buildStatus {
            addStatus(checkOrderSize(business))
            addStatus(checkOrderLevel(business))
        }
    }

    private fun checkOrderSize(business: ValidMtfCreateOrderModel) =
        buildStatus {
            val sizeBoundary = dealSizeBoundaryCalculator.calculateBoundary(business.direction, business.exposure)
            // Size is checked only when the calculator returns a Value, and any other result skips
            // both bounds.
            if (sizeBoundary is Value<SizeBoundary>) {
                val boundary = sizeBoundary.value
                // Each bound is optional, and a null bound skips that side. For example, with
                // minSize 1 and size 0.5 the status gets OrderSizeTooLow("1"). toPlainString keeps
                // the number out of exponent form.
                boundary.minSize?.let { minSize ->
                    addIfTrue(business.size < minSize) { OrderSizeTooLow(minSize.toPlainString()) }
                }
                boundary.maxSize?.let { maxSize ->
                    addIfTrue(business.size > maxSize) { OrderSizeBiggerThanAvailable(maxSize.toPlainString()) }
                }
            }
        }

    private fun checkOrderLevel(business: ValidMtfCreateOrderModel) =
        buildStatus {
            // MARKET orders need no level, so they skip this check.
            if (business.orderType != DmaOrderType.MARKET) {
                val level = business.orderLevel
                addIfNull(level) { MissingOrderLevel(business.orderType) }
                // The null guard means a missing level reports only MissingOrderLevel, while a
                // level of zero or below reports OrderLevelTooLow.
                addIfTrue(level != null && level <= BigDecimal.ZERO) { OrderLevelTooLow("0") }
            }
        }
}
