/*
 * Validates an edit to an existing OTC order. The base class receives a consistency validator, a
 * tradeable-market check, an OTC price strategy and the model's rates. This subclass supplies two
 * things: a converter from the raw EditOrderModel to a ValidEditOrderModel, and a business
 * validator that runs on the converted model. The converter force-unwraps rates, orderLevel,
 * timeInForce and orderRates, so it throws if any of them is null. The business validator merges
 * the statuses of six checks into one status.
 */
package com.ig.android.core.dealing.trade.validation.order

import com.ig.android.core.dealing.data.LimitMapper
import com.ig.android.core.dealing.data.StopMapper
import com.ig.android.core.dealing.markets.data.DealingRules
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.markets.data.OtcOrderType
import com.ig.android.core.dealing.trade.HeartbeatProvider
import com.ig.android.core.dealing.trade.orders.data.OrderTimeInForce
import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidEditOrderModel
import com.ig.android.core.dealing.trade.orders.ordertype.OrderTypeCalculator
import com.ig.android.core.dealing.trade.validation.AbstractModelValidator
import com.ig.android.core.dealing.trade.validation.EditCompareFunctionsFactory
import com.ig.android.core.dealing.trade.validation.MarketStatusValidatorFactory
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.NothingToEditValidator
import com.ig.android.core.dealing.trade.validation.StopLimitValidatorFactory
import com.ig.android.core.dealing.trade.validation.buildStatus
import com.ig.android.core.dealing.trade.validation.order.business.EditOrderStopLimitValidator
import com.ig.android.core.dealing.trade.validation.order.business.OrderLevelValidator
import com.ig.android.core.dealing.trade.validation.order.business.OrderTimeInForceValidator
import com.ig.android.core.dealing.trade.validation.order.consistency.EditOrderModelConsistencyValidator
import com.ig.android.core.dealing.trade.validation.price.PricesValidationStrategyFactory
import java.math.BigDecimal

/**
 * The constructor parameters that are not properties (direction, the calculator, the rules and the
 * scaling factor) are captured by the initializers and lambdas below, and they are fixed for the
 * validator's lifetime.
 */
class EditOrderValidator(
    private val stopMapper: StopMapper,
    private val limitMapper: LimitMapper,
    private val heartbeatProvider: HeartbeatProvider,
    dealingRules: DealingRules,
    scalingFactor: BigDecimal,
    direction: Direction,
    orderTypeCalculator: OrderTypeCalculator
) :
    AbstractModelValidator<EditOrderModel, ValidEditOrderModel>(
        EditOrderModelConsistencyValidator(dealingRules),
        MarketStatusValidatorFactory.tradeableValidatorForEdit,
        PricesValidationStrategyFactory.otc(),
        EditOrderModel::rates
    ) {

    /**
     * One factory, built from scalingFactor and dealingRules, is shared by the stop/limit
     * validator and the order level validator, so both use the same scaling and rules.
     */
    private val stopLimitValidatorFactory = StopLimitValidatorFactory(scalingFactor, dealingRules)

    private val stopLimitValidator = EditOrderStopLimitValidator(stopLimitValidatorFactory)

    private val nothingToEditValidator =
            NothingToEditValidator(
                    ValidEditOrderModel::orderRates,
                    { ModelValidationStatus.Error.EditOrder.NothingToEdit },
                    EditCompareFunctionsFactory.otcEditComparator)

    /**
     * The lambda builds the OrderLevelTooFar error from the distance and minimum distance that
     * OrderLevelValidator passes in.
     */
    private val orderLevelValidator = OrderLevelValidator(stopLimitValidatorFactory) { distance, minimumDistance ->
            ModelValidationStatus.Error.EditOrder.OrderLevelTooFar(distance, minimumDistance)
        }

    private val timeInForceValidator =
            OrderTimeInForceValidator { expiryDate, currentTime ->
                ModelValidationStatus.Error.EditOrder.GoodTillDateMustBeInTheFuture(expiryDate, currentTime)
            }

    /**
     * The current time comes from heartbeatProvider at the moment of the check, so a good-till
     * date can pass at one call and fail at a later one.
     */
    private val timeInForceCheck: (ValidEditOrderModel) -> ModelValidationStatus = { model ->
        timeInForceValidator.validate(model.timeInForce, heartbeatProvider)
    }

    /**
     * The direction is the one given to the constructor, not the model's, and the new level is
     * checked against the model's current prices.
     */
    private val orderLevelCheck: (ValidEditOrderModel) -> ModelValidationStatus = { model ->
        orderLevelValidator.validate(model.orderLevel, direction, model.orderType, model.rates.prices)
    }

    private val directionCheck: (ValidEditOrderModel) -> ModelValidationStatus =
            validator@{

                // Only a change of order type is checked against the direction
                if (it.orderRates.orderType == it.orderType) {
                    // An empty status block adds nothing, so the check passes when the order type
                    // is unchanged.
                    return@validator buildStatus {}
                }

                return@validator buildStatus {
                    // The rules for the two directions mirror each other. For example, if the new
                    // level turns a BUY order into a LIMIT, the check adds
                    // OrderLevelMustBeHigherThanCurrentPrice. The same LIMIT change on a SELL
                    // order adds OrderLevelMustBeLowerThanCurrentPrice.
                    when (direction) {
                        Direction.BUY -> {
                            addIfTrue(it.orderType == OtcOrderType.LIMIT) {
                                ModelValidationStatus.Error.EditOrder.OrderLevelMustBeHigherThanCurrentPrice
                            }
                            addIfTrue(it.orderType == OtcOrderType.STOP) {
                                ModelValidationStatus.Error.EditOrder.OrderLevelMustBeLowerThanCurrentPrice
                            }
                        }
                        Direction.SELL -> {
                            addIfTrue(it.orderType == OtcOrderType.STOP) {
                                ModelValidationStatus.Error.EditOrder.OrderLevelMustBeHigherThanCurrentPrice
                            }
                            addIfTrue(it.orderType == OtcOrderType.LIMIT) {
                                ModelValidationStatus.Error.EditOrder.OrderLevelMustBeLowerThanCurrentPrice
                            }
                        }
                    }
                }
            }

    /**
     * NothingToEditValidator compares the model against its orderRates using the OTC edit
     * comparator, and reports NothingToEdit when they match.
     */
    private val nothingToEditCheck: (ValidEditOrderModel) -> ModelValidationStatus = {
        nothingToEditValidator.validate(it)
    }

    /**
     * The orderType is recalculated from the current prices, the direction and the new level. The
     * orderRates are copied unchanged and serve as the reference for both nothingToEditCheck and
     * directionCheck. The stop distance is built from the stop type and distance, with null as the
     * third argument.
     */
    private val modelConverter: (EditOrderModel) -> ValidEditOrderModel = { model ->
        ValidEditOrderModel(
            rates = model.rates!!,
            direction = direction,
            orderLevel = model.orderLevel!!,
            timeInForce = OrderTimeInForce.create(
                model.timeInForce!!,
                model.goodTillDate
            ),
            stopDistance = stopMapper.createDistance(model.stopType, model.stopDistance, null),
            limitDistance = limitMapper.distanceFromDecimal(model.limitDistance),
            orderType = orderTypeCalculator.calculateOrderType(
                model.rates!!.prices,
                direction,
                model.orderLevel!!),
            orderRates = model.orderRates!!
        )
    }

    /**
     * This is a getter, so validator is read on each access rather than copied when this property
     * is declared.
     */
    override val businessModelValidator
        get() = validator

    override val businessModelConverter: (EditOrderModel) -> ValidEditOrderModel
        get() = modelConverter

    /**
     * All six checks run on every call, because each check's result is computed as the argument to
     * addStatus. The statuses are added in this fixed order, beginning with the nothing-to-edit
     * check.
     */
    private val validator: (ValidEditOrderModel) -> ModelValidationStatus =
            { model ->
                buildStatus {
                    addStatus(nothingToEditCheck(model))
                    addStatus(timeInForceCheck(model))
                    addStatus(orderLevelCheck(model))
                    addStatus(stopLimitValidator.validateStop(model))
                    addStatus(stopLimitValidator.validateLimit(model))
                    addStatus(directionCheck(model))
                }
            }
}
