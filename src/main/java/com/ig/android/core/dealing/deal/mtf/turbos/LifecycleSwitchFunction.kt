/*
 * Chooses the rate stream for one lifecycle pair: the shared upstream while active, otherwise a
 * stream that never emits, errors or completes.
 */
package com.ig.android.core.dealing.deal.mtf.turbos

import com.ig.android.core.dealing.data.TurbosDirection
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import io.reactivex.functions.Function

internal class LifecycleSwitchFunction(
    private val upstream: Flowable<Rates.Mtf>
) : Function<Pair<TurbosDirection, Boolean>, Flowable<Rates.Mtf>> {
    override fun apply(directionAndIsActiveState: Pair<TurbosDirection, Boolean>): Flowable<Rates.Mtf> {
        // Only the Boolean is read here; the direction was already filtered before this.
        return if (directionAndIsActiveState.second) {
            upstream
        } else {
            Flowable.never()
        }
    }
}
