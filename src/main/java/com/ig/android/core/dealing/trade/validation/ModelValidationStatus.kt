/*
 * Models the result of validating a trade request as a closed hierarchy: a single Ok object for
 * success, or an Error that carries a readable reason. Errors are grouped into nested sealed
 * classes by dealing operation: closing, creating or editing positions, creating or editing
 * orders, the Mtf order variants and quick close. A few top-level errors cover streaming, prices,
 * market status and Knockout markets. Each leaf fixes its reason in its constructor call, often
 * inserting the offending values it also exposes as properties.
 */
package com.ig.android.core.dealing.trade.validation

import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.markets.data.DmaOrderType
import com.ig.android.core.instruments.data.MarketStatus

/**
 * An exhaustive when over this type must gain a branch whenever a direct subtype is added, because
 * the class is sealed.
 */
sealed class ModelValidationStatus {

    /**
     * One shared instance for a passing validation. It has no reason, so callers must check for
     * Error before reading a message.
     */
    object Ok : ModelValidationStatus()

    /**
     * The reason is stored once on this base class, so each subclass sets its text by what it
     * passes up. Data subclasses leave it out of their generated equals, hashCode and toString,
     * which cover only their own constructor properties.
     */
    sealed class Error(val reason: String) : ModelValidationStatus() {

        object StreamingNotAvailable : Error("Streaming is not available")

        object RatesAreEmpty : Error("Rates are not available")

        object PricesNotAvailable : Error("Prices are not available")

        object PricesAreDelayed : Error("Cannot deal on delayed prices")

        /**
         * Both values go into the reason through their toString. With an empty allowedStatuses
         * list the message ends in "allowed: []". The list is also kept as a property for callers
         * that need the permitted statuses rather than the text.
         */
        data class MarketStatusIsNotAllowedToTrade(
            val marketStatus: MarketStatus,
            val allowedStatuses: List<MarketStatus>
        ) : Error("Market status [$marketStatus] is not one of the allowed: $allowedStatuses")

        /**
         * Paired with the next error: their messages steer Knockout markets to
         * KnockoutCreatePosition and other markets to the regular CreatePosition.
         */
        object KnockoutMarketDoesNotSupportRegularCreatePosition :
            Error("On Knockout market only KnockoutCreatePosition is supported")

        object KnockoutCreatePositionIsSupportedOnlyFromKnockoutMarket :
            Error("When not on Knockout market use regular CreatePosition")

        object KnockoutMarketDoesNotSupportCreateOrder :
            Error("On Knockout market create order is not supported")

        object KnockoutMarketDoesNotSupportEditOrder :
            Error("On Knockout market edit order is not supported")

        object KnockoutMarketDoesNotSupportDeleteOrder :
            Error("On Knockout market delete order is not supported")

        object OrdersAreNotSupportedOnOptionsAccountSubtype :
            Error("Orders are not available on OPTIONS account subtype")

        /**
         * A top-level error rather than a member of a group, so a check for any of the operation
         * groups below will not match it.
         */
        object AggregatedBucketIsEmpty : Error("Aggregated bucket is empty")

        /**
         * Each nested sealed group passes its reason straight up to Error. A check such as is
         * Error.KnockoutCreatePosition therefore catches every failure of that operation, while
         * the leaf names the exact cause.
         */
        sealed class KnockoutCreatePosition(reason: String) : Error(reason) {

            object MissingKnockoutLevel : KnockoutCreatePosition("KnockoutLevel not set")
        }

        /**
         * Several names here repeat in CreatePosition, but they are distinct types. A match must
         * name the group, for example ClosePosition.MissingSlippage.
         */
        sealed class ClosePosition(reason: String) : Error(reason) {

            object MissingClosingSize : ClosePosition("Closing size not set")

            object MissingPositionOrderType : ClosePosition("PositionOrderType not set")

            object MissingPointThroughCurrentLimit :
                ClosePosition("Points through current price not set")

            object MissingPositionTimeInForce : ClosePosition("PositionTimeInForce not set")

            object MissingSlippage : ClosePosition("Slippage not set")

            object NotExpectedPointsThroughCurrentWhenNotLimit :
                ClosePosition("Not expected points through current when not limit set")

            object LastPositionDetailsNotAvailable : ClosePosition("Position Details not available")

            /**
             * The sizes are strings kept only for the caller. The reason leaves them out, so the
             * message alone cannot show which sizes clashed.
             */
            data class ClosingSizeExceedsPositionSize(
                val closingSize: String,
                val positionSize: String
            ) : ClosePosition("Closing size cannot be bigger than position size")

            data class ClosingSizeZeroOrSmaller(
                val closingSize: String
            ) : ClosePosition("Closing size must be greater than 0")

            /**
             * The value is inserted into the reason: a size of "-2" gives "Points through current
             * value must be greater than 0, but is -2".
             */
            data class PointsThroughCurrentPriceZeroOrSmaller(val size: String) :
                ClosePosition("Points through current value must be greater than 0, but is $size")

            /**
             * The rule in this message is "not lower than 0", unlike the points-through-current
             * rule above. By its wording, zero slippage passes.
             */
            data class SlippageAsValueLessThenZero(val value: String) :
                ClosePosition("Slippage value must not be lower than 0, but is $value")

            /**
             * Differs from LastPositionDetailsNotAvailable: it concerns an empty list of positions
             * passed in, which its message asks the application to supply.
             */
            object ClosingEmptyAggregatedPositions :
                ClosePosition("Application must pass the list of positions to close them")
        }

        /**
         * Range errors here come in TooLow and TooHigh pairs for stop distance, limit distance,
         * limit level and stop level. Each carries the checked value and the bound as strings.
         */
        sealed class CreatePosition(reason: String) : Error(reason) {

            object MissingDirection : CreatePosition("Direction not set")

            object MissingSize : CreatePosition("Size not set")

            object MissingCurrency : CreatePosition("Currency not set")

            object MissingPositionTimeInForce : CreatePosition("PositionTimeInForce not set")

            object MissingPointThroughCurrentLimit :
                CreatePosition("Points through current price not set")

            /**
             * Its message ties it to the TRAILING stop type, while MissingStopDistance states no
             * such condition.
             */
            object MissingTrailingIncrement :
                CreatePosition("Missing trailing increment when type TRAILING")

            object MissingSlippage : CreatePosition("Slippage not set")

            object MissingStopDistance : CreatePosition("Missing stop distance")

            object NotExpectedPointsThroughCurrentWhenNotLimit :
                CreatePosition("Not expected points through current when not limit set")

            /**
             * Both values are inserted: createSize "0.5" and minDealSize "1" give "Create size=0.5
             * must be greater than min deal size=1".
             */
            data class CreateSizeLessThanMinDealSize(
                val createSize: String,
                val minDealSize: String
            ) : CreatePosition("Create size=$createSize must be greater than min deal size=$minDealSize")

            data class PointsThroughCurrentPriceZeroOrSmaller(val size: String) :
                CreatePosition("Points through current value must be greater than 0, but is $size")

            data class SlippageAsValueLessThenZero(val value: String) :
                CreatePosition("Slippage value must not be lower than 0, but is $value")

            /**
             * The reason quotes only the bound. For minDistance "5" it reads "Stop distance is
             * lower than min distance 5", and the rejected distance is available only through
             * stopDistance.
             */
            data class StopDistanceTooLow(
                val stopDistance: String,
                val minDistance: String
            ) : CreatePosition("Stop distance is lower than min distance $minDistance")

            data class StopDistanceTooHigh(
                val stopDistance: String,
                val maxDistance: String
            ) : CreatePosition("Stop distance is higher than max distance $maxDistance")

            data class TrailingStopIncrementTooLow(
                val stepDistance: String,
                val minStepDistance: String
            ) : CreatePosition("Trailing stop increment distance is lower than min $minStepDistance")

            data class LimitDistanceTooHigh(
                val limitDistance: String,
                val maxDistance: String
            ) : CreatePosition("Limit distance is higher than max distance $maxDistance")

            data class LimitDistanceTooLow(
                val limitDistance: String,
                val minDistance: String
            ) : CreatePosition("Limit distance is lower than min distance $minDistance")

            data class LimitLevelTooHigh(val limitLevel: String, val maxLimit: String) :
                CreatePosition("Limit level=$limitLevel is higher than max=$maxLimit")

            data class LimitLevelTooLow(val limitLevel: String, val minLimit: String) :
                CreatePosition("Limit level=$limitLevel is lower than min=$minLimit")

            data class StopLevelTooHigh(val stopLevel: String, var maxStop: String) :
                CreatePosition("Stop level=$stopLevel is higher than max=$maxStop")

            data class StopLevelTooLow(val stopLevel: String, val minStop: String) :
                CreatePosition("Stop level=$stopLevel is lower than min=$minStop")

            /**
             * Wraps the refused StopType and prints it through toString. EditPosition, CreateOrder
             * and EditOrder each have their own class of the same name.
             */
            data class NotAllowedStopType(val stopType: StopType) :
                CreatePosition("StopType $stopType is not allowed")
        }

        sealed class EditPosition(reason: String) : Error(reason) {

            object MissingStopLevel : EditPosition("Missing stop level")

            object MissingTrailingDistance : EditPosition("Missing trailing distance")

            object MissingTrailingIncrement : EditPosition("Missing trailing increment")

            /**
             * This error and the next reject trailing fields supplied for a non-trailing stop.
             * They are the counterparts of MissingTrailingDistance and MissingTrailingIncrement.
             */
            object NotExpectedTrailingDistanceWhenStopNotTrailing :
                EditPosition("Trailing distance is not expected when type is not Trailing")

            object NotExpectedTrailingIncrementWhenStopNotTrailing :
                EditPosition("Trailing increment is not expected when type is not Trailing")

            data class LimitLevelTooHigh(val limitLevel: String, val maxLimit: String) :
                EditPosition("Limit level=$limitLevel is higher than max=$maxLimit")

            data class LimitLevelTooLow(val limitLevel: String, val minLimit: String) :
                EditPosition("Limit level=$limitLevel is lower than min=$minLimit")

            data class StopLevelTooHigh(val stopLevel: String, var maxStop: String) :
                EditPosition("Stop level=$stopLevel is higher than max=$maxStop")

            data class StopLevelTooLow(val stopLevel: String, val minStop: String) :
                EditPosition("Stop level=$stopLevel is lower than min=$minStop")

            object LastPositionDetailsNotAvailable : EditPosition("Position Details not available")

            object NothingToEdit : EditPosition(
                "There is nothing to edit. Input is the same like original position"
            )

            /**
             * This error and the next cover a contradiction: a remove-all flag is set while a new
             * stop or limit is also given. The message says the value must then be null.
             */
            object StopSetButRemoveAllStopsWasSet :
                EditPosition("When remove all stops is set then stop is expected to be null")

            object LimitSetButRemoveAllLimitsWasSet :
                EditPosition("When remove all limits is set then limit is expected to be null")

            object EditingEmptyAggregatedPositions :
                EditPosition("Application must pass the list of positions to edit them")

            data class TrailingStopDistanceTooHigh(
                val stopDistance: String,
                val maxDistance: String
            ) : EditPosition("Trailing stop distance is higher than max distance $maxDistance")

            data class TrailingStopDistanceTooLow(
                val stopDistance: String,
                val minDistance: String
            ) : EditPosition("Trailing stop distance is lower than min distance $minDistance")

            data class TrailingStopStepTooLow(
                val stepDistance: String,
                val minStepDistance: String
            ) : EditPosition("Step distance is lower than min step distance $minStepDistance")

            /**
             * Carries step, distance and stop level, but none appears in the reason, so callers
             * must read the properties to show the values.
             */
            data class TrailingStopStepAndDistanceAreCloserThanStopLevel(
                val step: String,
                val distance: String,
                val stopLevel: String
            ) : EditPosition("Step distance and increment are closer to the current level than stop ")

            data class NotAllowedStopType(val stopType: StopType) :
                EditPosition("StopType $stopType is not allowed")

            object RemovingStopNotAllowed : EditPosition("Stop cannot be removed")
        }

        /**
         * Unlike CreatePosition, this group covers order level, time in force with its good-till
         * date, and the IFD and IFO ticket types.
         */
        sealed class CreateOrder(reason: String) : Error(reason) {

            object MissingOrderLevel : CreateOrder("Order level not set")

            object MissingDealSize : CreateOrder("Deal size not set")

            object MissingCurrency : CreateOrder("Currency not set")

            object MissingDirection : CreateOrder("Direction not set")

            object MissingStopDistance : CreateOrder("Stop distance not set")

            object MissingTimeInForce : CreateOrder("Missing time in force")

            /**
             * By their messages, an IFD Stop ticket needs a stop distance and no limit distance,
             * and an IFD Limit ticket needs the reverse. The IFO cases ask for both.
             */
            object MissingStopDistanceWhenIfdStopTicketType :
                CreateOrder("Stop distance not set when ticket type is IFD Stop")

            object MissingLimitDistanceWhenIfdLimitTicketType :
                CreateOrder("Limit distance not set when ticket type is IFD Limit")

            object NotExpectedLimitDistanceWhenIfdStopTicketType :
                CreateOrder("Limit distance not expected when ticket type is IFD Stop")

            object NotExpectedStopDistanceWhenIfdLimitTicketType :
                CreateOrder("Stop distance not expected when ticket type is IFD Limit")

            object MissingStopDistanceWhenIfoTicketType :
                CreateOrder("Stop distance not set when ticket type is IFO")

            object MissingLimitDistanceWhenIfoTicketType :
                CreateOrder("Limit distance not set when ticket type is IFO")

            /**
             * Together with NotExpectedGoodTillWhenNotGoodTillDate, binds the good-till value to
             * TimeInForce.GOOD_TILL_DATE: it is required with that setting and not expected
             * without it.
             */
            object MissingGoodTillWhenGoodTillTimeInForce :
                CreateOrder("Set good till date when using TimeInForce.GOOD_TILL_DATE")

            object NotExpectedGoodTillWhenNotGoodTillDate :
                CreateOrder("Good tile date is not expected when type not good till date")

            data class CreateSizeLessThenMinDealSize(
                val createSize: String,
                val minDealSize: String
            ) : CreateOrder("Create size=$createSize must be greater than min deal size=$minDealSize")

            /**
             * Both values are preformatted strings inserted as given, the till value first and the
             * current time second.
             */
            data class GoodTillDateMustBeInTheFuture(
                val tillDateValue: String,
                val currentDateValue: String
            ) : CreateOrder(
                "Good till date must be in future, but is $tillDateValue, when current time is $currentDateValue"
            )

            /**
             * The reason names only the order level, and maxLevel is kept as a property but not
             * printed. EditOrder.OrderLevelTooFar holds maxDistance in that slot instead.
             */
            data class OrderLevelTooFar(val orderLevel: String, val maxLevel: String) :
                CreateOrder("Order level $orderLevel is too far from current price")

            data class StopDistanceTooHigh(
                val stopDistance: String,
                val maxDistance: String
            ) : CreateOrder("Stop distance is higher than max distance $maxDistance")

            data class StopDistanceTooLow(
                val stopDistance: String,
                val minDistance: String
            ) : CreateOrder("Stop distance is lower than min distance $minDistance")

            data class LimitDistanceTooHigh(
                val limitDistance: String,
                val maxDistance: String
            ) : CreateOrder("Limit distance is higher than max distance $maxDistance")

            data class LimitDistanceTooLow(
                val limitDistance: String,
                val minDistance: String
            ) : CreateOrder("Limit distance is lower than min distance $minDistance")

            data class NotAllowedStopType(val stopType: StopType) :
                CreateOrder("StopType $stopType is not allowed")
        }

        /**
         * Repeats many CreateOrder cases as separate types and adds direction hints and a
         * no-change check.
         */
        sealed class EditOrder(reason: String) : Error(reason) {

            object MissingOrderLevel : EditOrder("Missing order level")

            object MissingStopDistance : EditOrder("Stop distance not set")

            object MissingTimeInForce : EditOrder("Missing time in force")

            object MissingGoodTillWhenGoodTillTimeInForce :
                EditOrder("Set good till date when using TimeInForce.GOOD_TILL_DATE")

            object NotExpectedGoodTillWhenNotGoodTillDate :
                EditOrder("Good tile date is not expected when type not good till date")

            object NotExpectedStopDistanceWhenStopTypeNotSet :
                EditOrder("When stop type is not set, the stop distance is expected to be null")

            data class GoodTillDateMustBeInTheFuture(
                val tillDateValue: String,
                val currentDateValue: String
            ) : EditOrder(
                "Good till date must be in future, but is $tillDateValue, when current time is $currentDateValue"
            )

            /**
             * This object and the next carry only a short instruction as their reason, with no
             * level values.
             */
            object OrderLevelMustBeHigherThanCurrentPrice : EditOrder("Increase order level")

            object OrderLevelMustBeLowerThanCurrentPrice : EditOrder("Decrease order level")

            data class OrderLevelTooFar(val orderLevel: String, val maxDistance: String) :
                EditOrder("Order level $orderLevel is too far from current price")

            data class StopDistanceTooHigh(
                val stopDistance: String,
                val maxDistance: String
            ) : EditOrder("Stop distance is higher than max distance $maxDistance")

            data class StopDistanceTooLow(
                val stopDistance: String,
                val minDistance: String
            ) : EditOrder("Stop distance is lower than min distance $minDistance")

            data class LimitDistanceTooHigh(
                val limitDistance: String,
                val maxDistance: String
            ) : EditOrder("Limit distance is higher than max distance $maxDistance")

            data class LimitDistanceTooLow(
                val limitDistance: String,
                val minDistance: String
            ) : EditOrder("Limit distance is lower than min distance $minDistance")

            object NothingToEdit : EditOrder(
                "There is nothing to edit. Input is the same like original order"
            )

            object LastOrderDetailsNotAvailable : EditOrder("Order Details not available")

            data class NotAllowedStopType(val stopType: StopType) :
                EditOrder("StopType $stopType is not allowed")
        }

        /**
         * Keyed on DmaOrderType, exposure, expiry and available quantity rather than the stop and
         * limit fields used above.
         */
        sealed class MtfCreateOrder(reason: String) : Error(reason) {

            object ExposureIsEmpty : MtfCreateOrder("Exposure not set")

            object MissingDirection : MtfCreateOrder("Direction not set")

            object MissingSize : MtfCreateOrder("Size not set")

            /**
             * The only missing-field error in this group that carries data. The name of the order
             * type that needs a level goes into the reason.
             */
            data class MissingOrderLevel(val orderType: DmaOrderType) : MtfCreateOrder(
                "Order level is required for ${orderType.name} order type"
            )

            object MissingOrderType : MtfCreateOrder("Order type not set")

            object MissingTimeInForce : MtfCreateOrder("Time in force not set")

            object MissingExpiresAt : MtfCreateOrder("Expires at not set")

            data class OrderLevelTooLow(val minOrderLevel: String) :
                MtfCreateOrder("Order level must be higher than $minOrderLevel")

            data class OrderSizeTooLow(val minOrderSize: String) :
                MtfCreateOrder("Order size must be higher than $minOrderSize")

            /**
             * Keeps only the available quantity. The requested size is not stored, so the reason
             * reports just the limit it exceeded.
             */
            data class OrderSizeBiggerThanAvailable(val available: String) : MtfCreateOrder(
                "Order size cannot be bigger than available quantity = $available."
            )
        }

        sealed class MtfEditOrder(reason: String) : Error(reason) {

            object MissingOrderLevel : MtfEditOrder("Price not set")

            object LastOrderDetailsNotAvailable : MtfEditOrder("Order Details not available")

            object NothingToEdit : MtfEditOrder(
                "There is nothing to edit. Input is the same like original order"
            )

            data class OrderLevelTooLow(val minOrderLevel: String) :
                MtfEditOrder("Order level must be higher than $minOrderLevel")
        }

        /**
         * Covers an empty aggregate, positions that cannot be traded together, and a direction
         * that is missing or opposite to the positions' details.
         */
        sealed class QuickClosePosition(reason: String) : Error(reason) {

            object EmptyAggregate : QuickClosePosition("No position in this aggregate")

            object MalformedAggregate : QuickClosePosition(
                "This aggregate contains position that cannot be traded together"
            )

            object WrongDirection : QuickClosePosition(
                "PositionDetails are in opposite direction than the one passed in model"
            )

            object MissingDirection : QuickClosePosition(
                "Direction field is null, please select direction"
            )
        }
    }
}
