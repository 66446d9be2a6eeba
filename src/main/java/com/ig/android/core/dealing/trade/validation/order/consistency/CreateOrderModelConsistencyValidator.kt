/*
 * Checks a CreateOrderModel for internal consistency against the instrument's DealingRules and
 * collects a ModelValidationStatus. invoke runs every check inside one buildStatus block, and each
 * check hands addIfNull or addIfTrue a condition plus an error factory. The factories are small
 * objects implementing a function type, so they are passed where a () -> error value is expected
 * rather than as ready-made error instances. Only dealingRules is held as state, and it is read by
 * the stop-type and stop-distance checks.
 */
package com.ig.android.core.dealing.trade.validation.order.consistency

import com.ig.android.core.dealing.data.LimitInput
import com.ig.android.core.dealing.data.StopInput
import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.data.toStopType
import com.ig.android.core.dealing.markets.data.DealingRules
import com.ig.android.core.dealing.trade.orders.data.TimeInForce
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.ValidationResult
import com.ig.android.core.dealing.trade.validation.buildStatus
import com.ig.android.core.dealing.utils.LoggerHolder
import com.ig.android.core.base.isPositive

/**
 * As a (CreateOrderModel) -> ModelValidationStatus, an instance can be passed or composed wherever
 * a plain validation function is accepted.
 */
internal class CreateOrderModelConsistencyValidator(
    private val dealingRules: DealingRules,
) : (CreateOrderModel) -> ModelValidationStatus {
    /**
     * The shown code has no early return, so every check below is called in order even after an
     * earlier one has recorded an error.
     */
    override fun invoke(model: CreateOrderModel): ModelValidationStatus = buildStatus {
        addIfNull(model.rates, RatesEmptyError)
        addIfNull(model.direction, MissingDirectionError)
        addIfNull(model.orderLevel, MissingOrderLevelError)
        addIfNull(model.dealSize, MissingDealSizeError)
        addIfNull(model.currency, MissingCurrencyError)
        addIfNull(model.timeInForce, MissingTimeInForceError)
        // The two good-till checks complement each other: GOOD_TILL_DATE with a null date trips
        // only the first, and any other time in force with a date trips only the second.
        addIfTrue(
            model.timeInForce == TimeInForce.GOOD_TILL_DATE && model.goodTillDate == null,
            MissingGoodTillError
        )
        // A null timeInForce is not GOOD_TILL_DATE, so a model with no time in force but with a
        // date trips both MissingTimeInForceError and this error.
        addIfTrue(
            model.timeInForce != TimeInForce.GOOD_TILL_DATE && model.goodTillDate != null,
            NotExpectedGoodTillError
        )
        // A null stop input, or one whose toStopType is null, adds nothing here.
        checkStopType(model.stopInput)
        checkDistancesForTicketType(
            stopDistance = model.stopInput,
            limitDistance = model.limitInput,
            ticketType = model.ticketType
        )
        // This runs for every ticket type, including a null one, so it can add a stop-distance
        // error next to one from the ticket-type check.
        checkStopDistance(model.stopInput)
    }

    // A stop distance must be given and positive when the dealing rules require a stop.
    private fun ValidationResult.checkStopDistance(stopDistance: StopInput.Distance?) {
        // isPositive is called on a possibly null distance, so an absent stop input reaches it as
        // null rather than being skipped.
        addIfTrue(
            value = dealingRules.allowedStopTypes.isOrderGuaranteedOnly() && !stopDistance?.distance.isPositive(),
            error = MissingStopDistanceError
        )
    }

    /**
     * The when is the function body. A null ticket type, or any value not listed, falls to else
     * and adds nothing.
     */
    private fun ValidationResult.checkDistancesForTicketType(
        stopDistance: StopInput.Distance?,
        limitDistance: LimitInput.Distance?,
        ticketType: CreateOrderModel.TicketType?
    ) = when (ticketType) {
        // IFD_STOP needs a stop distance and forbids a limit distance. With a stop of 5 and a
        // limit of 10, only NotExpectedLimitDistanceWhenIfdStopTicketType is added.
        CreateOrderModel.TicketType.IFD_STOP -> {
            addIfNull(
                value = stopDistance?.distance,
                error = MissingStopDistanceWhenIfdStopTicketType,
            )
            addIfTrue(
                value = limitDistance?.distance != null,
                error = NotExpectedLimitDistanceWhenIfdStopTicketType,
            )
        }
        // IFD_LIMIT mirrors IFD_STOP with stop and limit swapped. The also block runs whatever
        // addIfNull returns, so both conditions are always checked.
        CreateOrderModel.TicketType.IFD_LIMIT ->
            addIfNull(
                value = limitDistance?.distance,
                error = MissingLimitDistanceWhenIfdLimitTicketType
            ).also {
                addIfTrue(
                    value = stopDistance?.distance != null,
                    error = NotExpectedStopDistanceWhenIfdLimitTicketType
                )
            }
        // IFO needs both distances, and each missing one adds its own error, so a model with
        // neither gets two errors.
        CreateOrderModel.TicketType.IFO -> {
            addIfNull(
                value = stopDistance?.distance,
                error = MissingStopDistanceWhenIfoTicketType,
            )
            addIfNull(
                value = limitDistance?.distance,
                error = MissingLimitDistanceWhenIfoTicketType,
            )
        }
        else -> Unit
    }

    private fun ValidationResult.checkStopType(stopInput: StopInput?) {
        // The check only asks allowsOrder on the rules' allowed stop types, and the rejected type
        // travels inside the error.
        stopInput?.toStopType()?.let { requestStopType ->
            addIfTrue(value = !dealingRules.allowedStopTypes.allowsOrder(requestStopType), error = NotAllowedStopTypeError(requestStopType))
        }
    }

    /**
     * This is the one factory that holds state: it keeps the requested stop type so the error it
     * builds can report it.
     */
    private class NotAllowedStopTypeError(
        private val stopType: StopType,
    ) : () -> ModelValidationStatus.Error.CreateOrder.NotAllowedStopType {
        override fun invoke(): ModelValidationStatus.Error.CreateOrder.NotAllowedStopType =
            ModelValidationStatus.Error.CreateOrder.NotAllowedStopType(stopType)
    }

    /**
     * The debug line is written each time this factory is invoked, not when the object is created.
     */
    private object RatesEmptyError : () -> ModelValidationStatus.Error.RatesAreEmpty {
        override fun invoke(): ModelValidationStatus.Error.RatesAreEmpty {
            LoggerHolder.logDebug("Rates not available. Validation fails")
            return ModelValidationStatus.Error.RatesAreEmpty
        }
    }

    /**
     * The remaining objects are stateless factories that always return the same error value, one
     * per failure case.
     */
    private object MissingDirectionError : () -> ModelValidationStatus.Error.CreateOrder.MissingDirection {
        override fun invoke() = ModelValidationStatus.Error.CreateOrder.MissingDirection
    }

    private object MissingOrderLevelError : () -> ModelValidationStatus.Error.CreateOrder.MissingOrderLevel {
        override fun invoke() = ModelValidationStatus.Error.CreateOrder.MissingOrderLevel
    }

    private object MissingDealSizeError : () -> ModelValidationStatus.Error.CreateOrder.MissingDealSize {
        override fun invoke() = ModelValidationStatus.Error.CreateOrder.MissingDealSize
    }

    private object MissingCurrencyError : () -> ModelValidationStatus.Error.CreateOrder.MissingCurrency {
        override fun invoke() = ModelValidationStatus.Error.CreateOrder.MissingCurrency
    }

    private object MissingTimeInForceError : () -> ModelValidationStatus.Error.CreateOrder.MissingTimeInForce {
        override fun invoke() = ModelValidationStatus.Error.CreateOrder.MissingTimeInForce
    }

    private object MissingGoodTillError : () -> ModelValidationStatus.Error.CreateOrder.MissingGoodTillWhenGoodTillTimeInForce {
        override fun invoke() = ModelValidationStatus.Error.CreateOrder.MissingGoodTillWhenGoodTillTimeInForce
    }

    private object NotExpectedGoodTillError : () -> ModelValidationStatus.Error.CreateOrder.NotExpectedGoodTillWhenNotGoodTillDate {
        override fun invoke() = ModelValidationStatus.Error.CreateOrder.NotExpectedGoodTillWhenNotGoodTillDate
    }

    private object MissingStopDistanceError : () -> ModelValidationStatus.Error.CreateOrder.MissingStopDistance {
        override fun invoke() = ModelValidationStatus.Error.CreateOrder.MissingStopDistance
    }

    private object MissingStopDistanceWhenIfdStopTicketType : () -> ModelValidationStatus.Error.CreateOrder.MissingStopDistanceWhenIfdStopTicketType {
        override fun invoke() = ModelValidationStatus.Error.CreateOrder.MissingStopDistanceWhenIfdStopTicketType
    }

    private object NotExpectedLimitDistanceWhenIfdStopTicketType : () -> ModelValidationStatus.Error.CreateOrder.NotExpectedLimitDistanceWhenIfdStopTicketType {
        override fun invoke() = ModelValidationStatus.Error.CreateOrder.NotExpectedLimitDistanceWhenIfdStopTicketType
    }

    private object MissingLimitDistanceWhenIfdLimitTicketType : () -> ModelValidationStatus.Error.CreateOrder.MissingLimitDistanceWhenIfdLimitTicketType {
        override fun invoke() = ModelValidationStatus.Error.CreateOrder.MissingLimitDistanceWhenIfdLimitTicketType
    }

    private object NotExpectedStopDistanceWhenIfdLimitTicketType : () -> ModelValidationStatus.Error.CreateOrder.NotExpectedStopDistanceWhenIfdLimitTicketType {
        override fun invoke() = ModelValidationStatus.Error.CreateOrder.NotExpectedStopDistanceWhenIfdLimitTicketType
    }

    private object MissingStopDistanceWhenIfoTicketType : () -> ModelValidationStatus.Error.CreateOrder.MissingStopDistanceWhenIfoTicketType {
        override fun invoke() = ModelValidationStatus.Error.CreateOrder.MissingStopDistanceWhenIfoTicketType
    }

    private object MissingLimitDistanceWhenIfoTicketType : () -> ModelValidationStatus.Error.CreateOrder.MissingLimitDistanceWhenIfoTicketType {
        override fun invoke() = ModelValidationStatus.Error.CreateOrder.MissingLimitDistanceWhenIfoTicketType
    }
}
