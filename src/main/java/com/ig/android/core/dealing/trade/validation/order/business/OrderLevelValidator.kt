/*
 * Checks an order's requested level against the current market price for a new position in the
 * order's direction. The order type picks the validator: limit orders use the uniform validator
 * and stop orders use the minimum validator. Both are built once from the same error factory, so
 * either failure yields an error from that factory.
 */
package com.ig.android.core.dealing.trade.validation.order.business

import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.markets.data.OtcOrderType
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.StopLimitValidatorFactory
import com.ig.android.core.dealing.utils.PositionType
import com.ig.android.core.dealing.utils.extensions.getPositionPrice
import com.ig.android.core.instruments.data.Prices

import java.math.BigDecimal

internal class OrderLevelValidator(
    stopLimitValidatorFactory: StopLimitValidatorFactory,
    errorFactory: (String, String) -> ModelValidationStatus.Error
) {

    private val stopValidator = stopLimitValidatorFactory.createMinimumValidator(errorFactory)
    private val limitValidator = stopLimitValidatorFactory.createUniformValidator(errorFactory)

    fun validate(
        orderLevel: BigDecimal,
        direction: Direction,
        orderType: OtcOrderType,
        prices: Prices
    ): ModelValidationStatus {
        // The when is an expression with no else branch, so a new order type will not compile
        // until it is mapped here.
        val validator = when (orderType) {
            OtcOrderType.LIMIT -> limitValidator
            OtcOrderType.STOP -> stopValidator
        }
        // The market price for a new position takes the reference-level slot, and the order level
        // takes the slot that stop and limit checks use for a distance. The guaranteed flag is
        // always false.
        val otherLevel = prices.getPositionPrice(direction, PositionType.NEW).value

        return validator.validate(
            direction,
            orderLevel,
            otherLevel,
            prices,
            guaranteed = false
        )
    }
}
