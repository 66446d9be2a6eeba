package com.ig.android.core.dealing.trade.margin

import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.trade.orders.data.models.ValidCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidEditOrderModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidEditPositionModel
import com.ig.android.core.dealing.utils.StopComparator

/**
 * Class categorizing margin impacting changes for order, create position and
 * edit position. Each comparator returns true when the change from the old model to the new one
 * should be treated as margin impacting.
 */
@Suppress("TooManyFunctions")
object MarginImpactingChanges {
    /**
     * A getter is used, so each read builds a fresh function reference rather than a stored field.
     */
    val createOrderComparator: (ValidCreateOrderModel, ValidCreateOrderModel) -> Boolean
        get() = CreateOrderChanges::isMarginImpacting

    val editOrderComparator: (ValidEditOrderModel, ValidEditOrderModel) -> Boolean
        get() = OrderChangeCheck

    val closePositionComparator: (ValidClosePositionModel, ValidClosePositionModel) -> Boolean
        get() = ClosePositionChanges::isMarginImpacting

    val createPositionComparator: (ValidCreatePositionModel, ValidCreatePositionModel) -> Boolean
        get() = PositionChangeCheck

    val editPositionComparator: (ValidEditPositionModel, ValidEditPositionModel) -> Boolean
        get() = MarginImpactCheck::impactsMargin

    internal object CreateOrderChanges {
        private val CreateOrderFieldDiffers.dealSize
            get() = differsBy(ValidCreateOrderModel::dealSize)

        private val CreateOrderFieldDiffers.currency
            get() = differsBy(ValidCreateOrderModel::currency)

        private val CreateOrderFieldDiffers.direction
            get() = differsBy(ValidCreateOrderModel::direction)

        private val CreateOrderFieldDiffers.orderLevel
            get() = differsBy(ValidCreateOrderModel::orderLevel)

        private val CreateOrderFieldDiffers.forceOpen
            get() = differsBy(ValidCreateOrderModel::forceOpen)

        private val CreateOrderFieldDiffers.timeInForce
            get() = differsBy(ValidCreateOrderModel::timeInForce)

        private val CreateOrderFieldDiffers.limitDistance
            get() = differsBy(ValidCreateOrderModel::limitDistance)

        private val CreateOrderStopDiffers.stopDistance
            get() = differsByStopDistance(ValidCreateOrderModel::stopDistance)

        /**
         * Returns true if any listed field differs; fields not listed, such as a stop level, never
         * count as a change here.
         */
        fun isMarginImpacting(
            oldValue: ValidCreateOrderModel,
            newValue: ValidCreateOrderModel
        ): Boolean {
            val fieldDiffers = CreateOrderFieldDiffers(oldValue, newValue)
            val stopDiffers = CreateOrderStopDiffers(oldValue, newValue)

            // Plain fields are checked first, and the stop rule runs only when none of them
            // differ, because || short-circuits.
            return fieldDiffers.run {
                dealSize || currency || direction || orderLevel || forceOpen || timeInForce || limitDistance
            } || stopDiffers.run {
                stopDistance
            }
        }

        private class CreateOrderFieldDiffers(
            private val oldValue: ValidCreateOrderModel,
            private val newValue: ValidCreateOrderModel
        ) {
            /**
             * Uses != on the selected values, so two nulls count as equal and null against a value
             * counts as a change.
             */
            fun <T> differsBy(selector: (ValidCreateOrderModel) -> T): Boolean =
                selector(oldValue) != selector(newValue)
        }

        // Stop distances are compared with their own rule rather than plain equality.
        private class CreateOrderStopDiffers(
            private val oldValue: ValidCreateOrderModel,
            private val newValue: ValidCreateOrderModel
        ) {
            /**
             * Delegates to stopChanged so stop distances use that rule, which may treat some
             * unequal values as unchanged.
             */
            fun differsByStopDistance(selector: (ValidCreateOrderModel) -> Stop.Distance?): Boolean =
                selector(oldValue).stopChanged(selector(newValue))
        }
    }

    internal object ClosePositionChanges {
        private val ClosePositionFieldDiffers.closingSize
            get() = differsBy(ValidClosePositionModel::closingSize)

        private val ClosePositionFieldDiffers.orderType
            get() = differsBy(ValidClosePositionModel::orderType)

        private val ClosePositionFieldDiffers.pointsThroughCurrentPrice
            get() = differsBy(ValidClosePositionModel::pointsThroughCurrentPrice)

        private val ClosePositionFieldDiffers.timeInForce
            get() = differsBy(ValidClosePositionModel::timeInForce)

        /**
         * Only closing size, order type, points through current price and time in force count; any
         * other field may change freely.
         */
        fun isMarginImpacting(
            oldValue: ValidClosePositionModel,
            newValue: ValidClosePositionModel
        ) = ClosePositionFieldDiffers(oldValue, newValue).run {
            closingSize || orderType || pointsThroughCurrentPrice || timeInForce
        }

        private class ClosePositionFieldDiffers(
            private val oldValue: ValidClosePositionModel,
            private val newValue: ValidClosePositionModel
        ) {
            /**
             * Plain != comparison, so two null values count as unchanged.
             */
            fun <T> differsBy(selector: (ValidClosePositionModel) -> T): Boolean =
                selector(oldValue) != selector(newValue)
        }
    }


    /**
     * Class for detecting if there are changes in create position
     * that need margin estimate refresh.
     */
    internal object PositionChangeCheck : (ValidCreatePositionModel, ValidCreatePositionModel) -> Boolean {

        /**
         * Some of values in the given position differs, margin
         * estimate will be refreshed.
         */
        override fun invoke(
            oldValue: ValidCreatePositionModel,
            newValue: ValidCreatePositionModel
        ): Boolean {
            // The differsBy checks below take both plain lambdas and the shared selector objects.
            val differsBy = CreatePositionFieldDiffers(oldValue, newValue)
            // Stops are compared through stopChanged rather than !=, so the stop rule for what
            // counts as a change applies instead of plain equality.
            val isStopChanged = { valueSelector: (ValidCreatePositionModel) -> Stop? ->
                valueSelector(oldValue).stopChanged(valueSelector(newValue))
            }
            // The checks short-circuit, so later selectors only run when every earlier field is
            // equal. Any single difference returns true and triggers a margin estimate refresh.
            return differsBy { it.size } ||
                differsBy { it.direction } ||
                differsBy { it.isForceOpen } ||
                differsBy { it.orderType } ||
                differsBy { it.timeInForce } ||
                differsBy { it.pointsThroughCurrentPrice } ||
                differsBy { it.currency } ||
                differsBy(CreatePositionLimit) ||
                differsBy(CreatePositionKnockoutLevel) ||
                isStopChanged(CreatePositionStop)
        }
    }

    /**
     * Class for detecting if there are changes in order that need
     * margin estimate refresh.
     */
    internal object OrderChangeCheck : (ValidEditOrderModel, ValidEditOrderModel) -> Boolean {

        /**
         * Some of values in the given order differs, margin estimate
         * will be refreshed.
         */
        override fun invoke(
            oldValue: ValidEditOrderModel,
            newValue: ValidEditOrderModel
        ): Boolean {
            // Plain inequality on any selected value, nullable included. Two nulls count as
            // unchanged, while null against a value counts as a change.
            val isValueChanged = { valueSelector: (ValidEditOrderModel) -> Any? ->
                valueSelector(oldValue) != valueSelector(newValue)
            }
            // Stop distance is nullable on both sides, so stopChanged is called on a nullable
            // receiver and must handle one or both sides being absent.
            val isStopDistanceChanged = { valueSelector: (ValidEditOrderModel) -> Stop.Distance? ->
                valueSelector(oldValue).stopChanged(valueSelector(newValue))
            }
            return isValueChanged { it.orderLevel } ||
                isValueChanged { it.timeInForce } ||
                isValueChanged { it.limitDistance } ||
                isStopDistanceChanged { it.stopDistance }
        }
    }

    /**
     * Class for detecting if values between the given properties in
     * the two given positions are different. Supports simple value
     * and complex object as input parameters.
     */
    internal class PositionValueChangeCheck(
        private val oldValue: ValidEditPositionModel,
        private val newValue: ValidEditPositionModel
    ) : ((ValidEditPositionModel) -> Any?) -> Boolean {

        /**
         * Data equality decides the result, so complex values are compared by their equals
         * implementation, not by reference unless equals is the default.
         */
        override fun invoke(
            valueSelector: (ValidEditPositionModel) -> Any?
        ): Boolean = (valueSelector(oldValue) != valueSelector(newValue))
    }

    /**
     * Checks whether the stop levels selected from the two given
     * positions differ.
     */
    internal class PositionStopLevelCheck(
        private val oldValue: ValidEditPositionModel,
        private val newValue: ValidEditPositionModel
    ) : ((ValidEditPositionModel) -> Stop.Level?) -> Boolean {

        /**
         * Stop levels use stopChanged instead of != to stay consistent with the create-position
         * and order checks.
         */
        override fun invoke(
            valueSelector: (ValidEditPositionModel) -> Stop.Level?
        ): Boolean = valueSelector(oldValue).stopChanged(valueSelector(newValue))
    }

    /**
     * Selects the remove-all-limits flag of the given position, which must be
     * aggregated.
     */
    internal object AggregatedRemoveAllLimitsSelector : (ValidEditPositionModel) -> Boolean {
        /**
         * Unchecked cast: a non-Aggregated model throws ClassCastException, so only pass positions
         * already known to be Aggregated.
         */
        override fun invoke(model: ValidEditPositionModel): Boolean =
            (model as ValidEditPositionModel.Aggregated).isRemoveAllLimits
    }

    /**
     * Selects the remove-all-stops flag of the given position, which must be
     * aggregated.
     */
    internal object AggregatedRemoveAllStopsSelector : (ValidEditPositionModel) -> Boolean {
        /**
         * Same cast rule as the remove-all-limits selector; any other ValidEditPositionModel subtype
         * throws here.
         */
        override fun invoke(model: ValidEditPositionModel): Boolean =
            (model as ValidEditPositionModel.Aggregated).isRemoveAllStops
    }

    /**
     * Selects the limit level of the given position.
     */
    internal object PositionLimitLevelSelector : (ValidEditPositionModel) -> Limit.Level? {
        /**
         * The limit level may be null when the position has no limit.
         */
        override fun invoke(model: ValidEditPositionModel): Limit.Level? = model.limitLevel
    }

    /**
     * Selects the stop level of the given position.
     */
    internal object PositionStopLevelSelector : (ValidEditPositionModel) -> Stop.Level? {
        override fun invoke(model: ValidEditPositionModel): Stop.Level? = model.stopLevel
    }
}

/**
 * True when StopComparator reports the stops unequal, so equality rules live in one place. Two
 * absent stops count as unchanged, while an absent stop against a present one is a change.
 */
internal fun Stop?.stopChanged(other: Stop?): Boolean =
    stopsDiffer(this, other)

private fun stopsDiffer(a: Stop?, b: Stop?) =
    !StopComparator.areEqual(a, b)
