/*
 * Validates a request to create an order by turning a CreateOrderModel into a
 * ValidCreateOrderModel and then running business checks on it. The constructor hands the base
 * validator a consistency validator, an edit/auction market-status check, an OTC price strategy
 * and RatesSelector. Business checks cover minimum deal size, time in force, order level against
 * current prices, limit and stop. The stop/limit and order-level checks share one
 * StopLimitValidatorFactory.
 */
package com.ig.android.core.dealing.trade.validation.order

import com.ig.android.core.dealing.data.LimitMapper
import com.ig.android.core.dealing.data.StopMapper
import com.ig.android.core.dealing.data.toStopType
import com.ig.android.core.dealing.markets.data.DealingRules
import com.ig.android.core.dealing.markets.data.SizeUnit
import com.ig.android.core.dealing.trade.HeartbeatProvider
import com.ig.android.core.dealing.trade.dealsize.OtcSizeBoundaryCalculator
import com.ig.android.core.dealing.trade.orders.data.OrderTimeInForce
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidCreateOrderModel
import com.ig.android.core.dealing.trade.orders.ordertype.OrderTypeCalculator
import com.ig.android.core.dealing.trade.validation.AbstractModelValidator
import com.ig.android.core.dealing.trade.validation.MarketStatusValidatorFactory
import com.ig.android.core.dealing.trade.validation.MinDealSizeValidator
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.StopLimitValidatorFactory
import com.ig.android.core.dealing.trade.validation.buildStatus
import com.ig.android.core.dealing.trade.validation.order.business.CreateOrderStopLimitValidator
import com.ig.android.core.dealing.trade.validation.order.business.OrderLevelValidator
import com.ig.android.core.dealing.trade.validation.order.business.OrderTimeInForceValidator
import com.ig.android.core.dealing.trade.validation.order.consistency.CreateOrderModelConsistencyValidator
import com.ig.android.core.dealing.trade.validation.price.PricesValidationStrategyFactory
import java.math.BigDecimal

/**
 * The mappers and heartbeat provider are kept as fields because the lambdas use them later; the
 * other constructor arguments only build the sub-validators below.
 */
internal class CreateOrderValidator(
    private val stopMapper: StopMapper,
    private val limitMapper: LimitMapper,
    private val heartbeatProvider: HeartbeatProvider,
    dealingRules: DealingRules,
    unit: SizeUnit,
    otcSizeBoundaryCalculator: OtcSizeBoundaryCalculator,
    scalingFactor: BigDecimal,
    orderTypeCalculator: OrderTypeCalculator
) : AbstractModelValidator<CreateOrderModel, ValidCreateOrderModel>(
    CreateOrderModelConsistencyValidator(dealingRules),
    MarketStatusValidatorFactory.tradeableEditAuctionValidator,
    PricesValidationStrategyFactory.otc(),
    RatesSelector
) {

    /**
     * One factory, built from the scaling factor and dealing rules, backs both the stop/limit
     * validator and the order-level validator.
     */
    private val stopLimitValidatorFactory = StopLimitValidatorFactory(scalingFactor, dealingRules)
    private val stopLimitValidator = CreateOrderStopLimitValidator(stopLimitValidatorFactory)
    private val orderLevelValidator = OrderLevelValidator(stopLimitValidatorFactory, OrderLevelErrorFactory)
    private val orderTimeInForceValidator = OrderTimeInForceValidator(GoodTillDateErrorFactory)
    private val minDealSizeValidator = MinDealSizeValidator(
        dealingRules = dealingRules,
        otcSizeBoundaryCalculator = otcSizeBoundaryCalculator,
        unit = unit,
        createSizeLessThanMinDealSize = CreateSizeErrorFactory
    )

    /**
     * Each read returns a new lambda that looks up `validation` only when called, so reading this
     * getter before the class fields are set does not capture a null.
     */
    override val businessModelValidator: (ValidCreateOrderModel) -> ModelValidationStatus
        get() = { validation(it) }

    override val businessModelConverter: (CreateOrderModel) -> ValidCreateOrderModel
        get() = { modelConverter(it) }

    /**
     * All five checks run on the converted model, and their statuses are added in this order.
     */
    private val validation: (ValidCreateOrderModel) -> ModelValidationStatus = {
        buildStatus {
            addStatus(minDealSizeValidation(it))
            addStatus(timeInForceValidation(it))
            addStatus(orderLevelValidation(it))
            addStatus(stopLimitValidator.validateLimit(it))
            addStatus(stopLimitValidator.validateStop(it))
        }
    }

    private val timeInForceValidation: (ValidCreateOrderModel) -> ModelValidationStatus = {
        orderTimeInForceValidator.validate(
            orderTimeInForce = it.timeInForce,
            heartbeatProvider = heartbeatProvider
        )
    }

    /**
     * The order type is worked out from the current prices, the direction and the requested level,
     * then checked together with that same level and those prices.
     */
    private val orderLevelValidation: (ValidCreateOrderModel) -> ModelValidationStatus = {
        val type = orderTypeCalculator.calculateOrderType(it.rates.prices, it.direction, it.orderLevel)
        orderLevelValidator.validate(it.orderLevel, it.direction, type, it.rates.prices)
    }

    private val minDealSizeValidation: (ValidCreateOrderModel) -> ModelValidationStatus = {
        minDealSizeValidator.validateDealSize(
            dealSize = it.dealSize,
            currency = it.currency
        )
    }

    /**
     * Each `!!` throws NullPointerException on a null field, so this must only be called on a
     * model with rates, order level, size, currency, direction and time in force set; stop and
     * limit stay optional.
     */
    private val modelConverter: (CreateOrderModel) -> ValidCreateOrderModel = {
        val stopInput = it.stopInput
        val stopDistance = stopMapper.createDistance(
            type = stopInput?.toStopType(),
            distance = stopInput?.distance,
            increment = null
        )

        val limitInput = it.limitInput
        val limitDistance = limitMapper.distanceFromDecimal(limitInput?.distance)

        val rates = it.rates!!
        val forceOpen = it.forceOpen

        val orderLevel = it.orderLevel!!
        val dealSize = it.dealSize!!
        val currency = it.currency!!
        val direction = it.direction!!
        val orderTimeInForce = OrderTimeInForce.create(it.timeInForce!!, it.goodTillDate)

        ValidCreateOrderModel(
            rates = rates,
            forceOpen = forceOpen,
            orderLevel = orderLevel,
            dealSize = dealSize,
            currency = currency,
            direction = direction,
            timeInForce = orderTimeInForce,
            stopDistance = stopDistance,
            limitDistance = limitDistance
        )
    }
}
