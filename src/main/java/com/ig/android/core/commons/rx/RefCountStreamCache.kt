/*
 * Wraps an upstream Flowable so that all subscribers share one upstream subscription through
 * share(), while each new subscriber also gets a cached value. trackValues writes every upstream
 * value into the volatile state, and deferWithCache reads that state again at each subscription.
 */
package com.ig.android.core.commons.rx

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher

class RefCountStreamCache<T>: FlowableTransformer<T, T> {

    // Initial source until the shared stream emits, then the latest emitted value.
    @Volatile
    private var state: State<T>

    constructor(initialValue: T?) : this(initialValue = initialValue?.let { io.reactivex.Single.just(it) })
    constructor(initialValue: io.reactivex.Single<T>?) {
        state = State.Init(initialValue?.toFlowable())
    }

    private fun trackValues(flowable: Flowable<T>) =
            flowable.doOnNext { value -> state = State.Tick(value) }

    private fun deferWithCache(f: Flowable<T>) = Flowable.defer {
        // The state is read at subscribe time because of defer. Once any value has arrived, the
        // state stays a Tick and never goes back to Init.
        when (val currentState = state) {
            is State.Init -> when (val initial = currentState.value) {
                // With no initial source, a subscriber before the first value sees only the shared
                // stream. Otherwise the initial source runs after the shared stream completes, and
                // it is tracked as well.
                null -> f
                else -> f.concatWith(trackValues(initial))
            }
            is State.Tick -> f.startWith(currentState.value)
        }
    }

    override fun apply(upstream: Flowable<T>): Publisher<T> = upstream
            .let(::trackValues)
            .share()
            .let(::deferWithCache)

    private sealed class State<T> {
        class Init<T>(val value: Flowable<T>?): State<T>()
        class Tick<T>(val value: T): State<T>()
    }
}
