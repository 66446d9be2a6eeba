package com.ig.android.core.dealing.trade.margin

import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.trade.orders.data.models.ValidEditOrderModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidEditPositionModel

/**
 * Class categorizing margin impacting changes for order, create position and
 * edit position.
 */
@Suppress("TooManyFunctions")
object MarginImpactingChanges {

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
            val isStopChanged = { valueSelector: (ValidCreatePositionModel) -> Stop ->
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
                differsBy(CreatePositionSize) ||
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
     * Selects the first flag of the given position, which must be
     * aggregated.
     */
    internal object AggregatedFirstFlagSelector : (ValidEditPositionModel) -> Boolean {
        /**
         * Unchecked cast: a non-Aggregated model throws ClassCastException, so only pass positions
         * already known to be Aggregated.
         */
        override fun invoke(model: ValidEditPositionModel): Boolean =
            (model as ValidEditPositionModel.Aggregated).isRemoveAllLimits
    }

    /**
     * Selects the second flag of the given position, which must be
     * aggregated.
     */
    internal object AggregatedSecondFlagSelector : (ValidEditPositionModel) -> Boolean {
        /**
         * Same cast rule as the first-flag selector; any other ValidEditPositionModel subtype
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
