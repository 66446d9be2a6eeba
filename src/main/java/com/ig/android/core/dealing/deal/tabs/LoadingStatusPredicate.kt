/*
 * Rx predicate that passes only the Loading status. It is shared as one stateless instance, and
 * the processor uses it to emit IN_PROGRESS.
 */
package com.ig.android.core.dealing.deal.tabs

import com.ig.android.core.dealing.trade.ValidationStatus
import io.reactivex.functions.Predicate

internal class LoadingStatusPredicate : Predicate<ValidationStatus> {
    companion object {
        val instance = LoadingStatusPredicate()
    }

    override fun test(status: ValidationStatus) = status == ValidationStatus.Loading
}
