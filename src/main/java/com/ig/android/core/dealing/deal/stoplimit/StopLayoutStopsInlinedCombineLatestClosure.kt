/*
 * Turns the latest stop type, entered text, unit, trailing step and trailing distance into one
 * StopInput, as the combining function of a five-source combineLatest, where the argument order
 * fixes which source feeds which parameter.
 */
package com.ig.android.core.dealing.deal.stoplimit

import com.ig.android.core.dealing.data.StopInput
import com.ig.android.core.dealing.data.StopType

import io.reactivex.functions.Function5

class StopLayoutStopsInlinedCombineLatestClosure<T1, T2, T3, T4, T5, R> : Function5<T1, T2, T3, T4, T5, R> {
    override fun apply(stopType: T1, input: T2, limitUnit: T3, trailingStep: T4, trailingDistance: T5): R {
        // These casts throw ClassCastException if a source emits another type, so the sources must
        // supply these types in this order.
        trailingDistance as String
        trailingStep as String
        limitUnit as StopLimitUnit
        input as String
        stopType as StopType

        // Text that is not a number becomes null, for example "1.5" gives 1.5 but "" or "1,5"
        // gives null, and that null is stored rather than rejected.
        val value = input.toBigDecimalOrNull()
        val result: StopInput = when (limitUnit) {
            StopLimitUnit.DISTANCE -> when (stopType) {
                StopType.NORMAL -> StopInput.Distance.Normal(distance = value)
                StopType.GUARANTEED -> StopInput.Distance.Guaranteed(distance = value)
                // Only trailing stops take the step, and trailing distance is ignored in distance
                // mode.
                StopType.TRAILING -> StopInput.Distance.Trailing(distance = value, increment = trailingStep.toBigDecimalOrNull())
            }
            StopLimitUnit.LEVEL -> when (stopType) {
                StopType.NORMAL -> StopInput.Level.Normal(level = value)
                StopType.GUARANTEED -> StopInput.Level.Guaranteed(level = value)
                StopType.TRAILING -> {
                    StopInput.Level.Trailing(
                            value,
                            trailingDistance.toBigDecimalOrNull(),
                            trailingStep.toBigDecimalOrNull())
                }
            }
        }
        return result as R
    }
}
