/*
 * Holds stateless comparison functions that report whether an edit model still matches the current
 * streamed rates of an order or position, returning true when nothing differs. The OTC order
 * comparator chains level, time-in-force, stop-distance and limit-distance checks through private
 * extension helpers. The position comparator branches on the rates subtype and, for aggregated
 * positions, hands stop and limit checks to the helpers at the bottom.
 */
package com.ig.android.core.dealing.trade.validation

import com.ig.android.core.dealing.data.AggregatedLimit
import com.ig.android.core.dealing.data.AggregatedStop
import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.orders.data.models.ValidEditOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidMtfEditOrderModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidEditPositionModel
import com.ig.android.core.dealing.utils.BigDecimalComparator
import com.ig.android.core.dealing.utils.LimitComparator
import com.ig.android.core.dealing.utils.OrderTimeInForceComparator
import com.ig.android.core.dealing.utils.StopComparator

public object EditCompareFunctionsFactory {
    /**
     * MTF orders compare only the open level, with the rates value first and the model value
     * second; time in force, stop and limit are not checked.
     */
    public val mtfEditComparator: (OrderRates.Mtf, ValidMtfEditOrderModel) -> Boolean =
        { orderRates, model ->
            BigDecimalComparator.compareNullable(orderRates.openLevelValue, model.orderLevel)
        }

    /**
     * True only when order level, time in force, stop distance and limit distance all match;
     * evaluation stops at the first mismatch.
     */
    public val otcEditComparator: (OrderRates.Otc, ValidEditOrderModel) -> Boolean = { orderRates, model ->
        orderRates.matchesOrderLevel(model) && orderRates.matchesTimeInForce(model) &&
            StopComparator.areEqual(orderRates.stopDistance, model.stopDistance) &&
            LimitComparator.areEqual(orderRates.limitDistance, model.limitDistance)
    }

    /**
     * Compares the model's order level with the rates' open level.
     */
    private fun OrderRates.Otc.matchesOrderLevel(
        model: ValidEditOrderModel,
    ): Boolean = BigDecimalComparator.compareNullable(model.orderLevel, openLevelValue)

    /**
     * Passes the model's time in force first and the rates' time in force second.
     */
    private fun OrderRates.Otc.matchesTimeInForce(
        model: ValidEditOrderModel,
    ): Boolean = OrderTimeInForceComparator.isSameTimeInForce(model.timeInForce, timeInForce)

    /**
     * Returns false whenever the model subtype does not pair with the rates subtype, for example
     * Individual rates with an Aggregated model, before any level is looked at.
     */
    public val positionEditComparator: (
        PositionRates.Otc,
        ValidEditPositionModel,
    ) -> Boolean = { positionRates, model ->
        // provide compiler exhaustive check
        when (positionRates) {
            is PositionRates.Otc.Individual -> {
                // model is expected to be of one single type
                model is ValidEditPositionModel.Individual &&
                    StopComparator.areEqual(positionRates.stopLevel, model.stopLevel) &&
                    LimitComparator.areEqual(positionRates.limitLevel, model.limitLevel)
            }
            is PositionRates.Otc.Aggregated -> {
                // Both helpers must return true, so a request to remove all stops or all limits
                // makes the whole result false whatever the levels are.
                model is ValidEditPositionModel.Aggregated &&
                    positionRates.aggregatedStop
                        .matchesStop(model.stopLevel, model.isRemoveAllStops) &&
                    positionRates.aggregatedLimit
                        .matchesLimit(model.limitLevel, model.isRemoveAllLimits)
            }
        }
    }

    /**
     * Reports whether the model's limit level agrees with an aggregated limit; when skip is set it
     * always answers false, so the pair counts as differing.
     */
    private fun AggregatedLimit.matchesLimit(level: Limit.Level?, skip: Boolean): Boolean {
        return if (skip) {
            false
        } else {
            when (this) {
                // With no limit or with several limits there is no single level to compare, so
                // only a model with no limit level matches; for example, Multiple with a model
                // level of 1.2 gives false.
                AggregatedLimit.Empty,
                is AggregatedLimit.Multiple,
                -> {
                    level == null
                }
                is AggregatedLimit.Single -> LimitComparator.areEqual(limit, level)
            }
        }
    }

    /**
     * Follows the same rules as matchesLimit, for stops: skip forces false, Empty and Multiple
     * match only a null level, and Single compares levels.
     */
    private fun AggregatedStop.matchesStop(level: Stop.Level?, skip: Boolean): Boolean {
        return if (skip) {
            false
        } else {
            when (this) {
                AggregatedStop.Empty,
                is AggregatedStop.Multiple,
                -> {
                    level == null
                }
                is AggregatedStop.Single -> StopComparator.areEqual(stop, level)
            }
        }
    }
}
