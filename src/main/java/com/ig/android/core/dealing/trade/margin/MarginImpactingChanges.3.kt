package com.ig.android.core.dealing.trade.margin

import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.trade.orders.data.models.ValidCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidEditOrderModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidEditPositionModel

/**
 * Each comparator returns true when the change from the old model to the new one should be treated
 * as margin impacting.
 */
object MarginImpactingChanges {
    /**
     * A getter is used, so each read builds a fresh function reference rather than a stored field.
     */
    val createOrderComparator: (ValidCreateOrderModel, ValidCreateOrderModel) -> Boolean
        get() = CreateOrderChanges::isMarginImpacting

    val editOrderComparator: (ValidEditOrderModel, ValidEditOrderModel) -> Boolean
        get() = OrderChangeCheck::isOrderChanged

    val closePositionComparator: (ValidClosePositionModel, ValidClosePositionModel) -> Boolean
        get() = ClosePositionChanges::isMarginImpacting

    val createPositionComparator: (ValidCreatePositionModel, ValidCreatePositionModel) -> Boolean
        get() = PositionChangeCheck::isPositionChanged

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
                stopChanged(selector(oldValue), selector(newValue))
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

}
