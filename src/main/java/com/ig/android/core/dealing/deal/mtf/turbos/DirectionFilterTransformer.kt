/*
 * Gates a stream of Rates.Mtf values on lifecycle pairs from a shared subject. Only pairs for this
 * instance's direction pass, and LifecycleSwitchFunction turns each one into either the upstream
 * or silence.
 */
package com.ig.android.core.dealing.deal.mtf.turbos

import com.ig.android.core.dealing.data.TurbosDirection
import com.ig.android.core.instruments.data.Rates
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.subjects.BehaviorSubject
import org.reactivestreams.Publisher

internal class DirectionFilterTransformer(
    private val turbos: TurbosDirection,
    private val lifecycleSubject: BehaviorSubject<Pair<TurbosDirection, Boolean>>
) : FlowableTransformer<Rates.Mtf, Rates.Mtf> {

    // Passes upstream rates only while the lifecycle state for this direction is active
    override fun apply(upstream: Flowable<Rates.Mtf>): Publisher<Rates.Mtf> {
        // LATEST backpressure keeps only the newest matching lifecycle pair when downstream lags,
        // so the current state wins.
        return lifecycleSubject
            .hide()
            .filter { turbos == it.first }
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap(LifecycleSwitchFunction(upstream))
    }
}
