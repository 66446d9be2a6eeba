/*
 * Produces estimated stop and limit levels, with their monetary change, for streams of optional
 * cost models. Each observe method takes a model and resolves its stop or limit to an absolute
 * level. A level is used as given, while a distance goes through EstimateCalculator. That level
 * and the model go to PositionValueDeltaCalculator, and the result is paired with the formatted
 * level in an EstimateCost. A missing model, stop or limit, or a zero level or distance, emits
 * Empty. Repeated results are dropped and delivered on the main scheduler.
 */
package com.ig.android.core.dealing.trade.estimate

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.EstimateCost
import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.trade.positions.positionvalue.PositionValueDeltaCalculator
import com.ig.android.core.dealing.utils.extensions.isZero
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler

import io.reactivex.Flowable

import java.math.BigDecimal

class EstimateCostCalculator(
        private val positionValueDeltaCalculator: PositionValueDeltaCalculator,
        private val estimateCalculator: EstimateCalculator
) {

    private fun createEstimateCost(estimate: BigDecimal, delta: MonetaryAmount): Optional<EstimateCost> =
            optionalOf(
                    EstimateCost(formatEstimate(estimate), delta)
            )

    private fun calculateMonetaryAmount(estimate: BigDecimal, model: EstimateCostModel) =
            positionValueDeltaCalculator.calculateDelta(
                    estimate, model.level, model.direction, model.size, model.currency, 2
            )

    private fun formatEstimate(estimate: BigDecimal) = estimateCalculator.format(estimate)

    /**
     * A limit given as a level is used directly. A distance is first turned into a level measured
     * from the model's entry level in the limit direction.
     */
    private fun calculateLimitLevel(model: EstimateCostModel): BigDecimal? =
            when (val l = model.limit) {
                is Limit.Level -> nullIfZero(l.level)
                is Limit.Distance -> if (nullIfZero(l.distance) == null) {
                    null
                } else {
                    estimateCalculator.calculateEstimate(model.direction, model.level, l.distance, CostEstimateType.LIMIT)
                }
                null -> null
            }

    /**
     * Same as the limit case, but a distance is placed on the stop side of the entry level.
     */
    private fun calculateStopLevel(model: EstimateCostModel): BigDecimal? =
            when (val s = model.stop) {
                is Stop.Level -> nullIfZero(s.level)
                is Stop.Distance -> if (nullIfZero(s.distance) == null) {
                    null
                } else {
                    estimateCalculator.calculateEstimate(model.direction, model.level, s.distance, CostEstimateType.STOP)
                }
                null -> null
            }

    private fun nullIfZero(decimal: BigDecimal?): BigDecimal? = if (decimal.isZero) null else decimal

    /**
     * Each model is resolved to a limit level and priced, with Empty passed on whenever any step
     * has nothing to use.
     */
    fun observeLimitCosts(input: Flowable<Optional<EstimateCostModel>>): Flowable<Optional<EstimateCost>> =
            input.map {
                val model = it.orNull()

                if (model == null) {
                    Empty
                } else {
                    val limitLevel = calculateLimitLevel(model)

                    // No limit, or a zero one, ends here without calling the delta calculator.
                    if (limitLevel == null) {
                        Empty
                    } else {
                        // The delta is worked out from the resolved limit level, not from the
                        // distance the user entered.
                        val delta = calculateMonetaryAmount(limitLevel, model)
                        createEstimateCost(limitLevel, delta)
                    }
                }
            }.distinctUntilChanged().switchToMainScheduler()

    /**
     * Mirrors observeLimitCosts, but resolves and prices the stop instead of the limit.
     */
    fun observeStopCosts(input: Flowable<Optional<EstimateCostModel>>): Flowable<Optional<EstimateCost>> =
            input.map {
                val model = it.orNull()

                if (model == null) {
                    Empty
                } else {
                    val stopLevel = calculateStopLevel(model)

                    // No stop, or a zero one, ends here without calling the delta calculator.
                    if (stopLevel == null) {
                        Empty
                    } else {
                        // As with limits, the delta uses the resolved stop level rather than the
                        // entered distance.
                        val delta = calculateMonetaryAmount(stopLevel, model)
                        createEstimateCost(stopLevel, delta)
                    }
                }
            }.distinctUntilChanged().switchToMainScheduler()
}
