/*
 * Gates a Flowable with a Boolean Observable: while the controller's latest value is true the
 * upstream is relayed, and while it is false nothing is emitted. Each switch to true subscribes to
 * the upstream again, and each switch to false cancels it.
 */
package com.ig.android.core.commons.lifecycle

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

class LifecycleSwitchTransformer<T> constructor(
    private val controller: Observable<Boolean>
) : FlowableTransformer<T, T> {

    override fun apply(upstream: Flowable<T>): Publisher<T> {
        // distinctUntilChanged stops repeated trues from resubscribing; LATEST keeps only the
        // newest state under backpressure.
        return controller
            .distinctUntilChanged()
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap(StreamSwitchFunction(upstream))
    }

    // Passes the upstream through while the controller is true, emits nothing otherwise.
    private class StreamSwitchFunction<T> constructor(
        private val stream: Flowable<T>
    ) : Function<Boolean, Flowable<T>> {

        override fun apply(shouldStream: Boolean): Flowable<T> = when (shouldStream) {
            true -> stream
            false -> Flowable.never()
        }
    }
}
