/*
 * Rx predicate that treats both Ok and StreamingNotAvailable as ready, so the processor emits
 * LOADED even without streaming. It is kept as one shared stateless instance.
 */
package com.ig.android.core.dealing.deal.tabs

import com.ig.android.core.dealing.trade.ValidationStatus
import io.reactivex.functions.Predicate

internal class ValidationReadyPredicate : Predicate<ValidationStatus> {
    companion object {
        val instance = ValidationReadyPredicate()
    }

    override fun test(status: ValidationStatus) = status is ValidationStatus.Ok || status is ValidationStatus.StreamingNotAvailable
}
