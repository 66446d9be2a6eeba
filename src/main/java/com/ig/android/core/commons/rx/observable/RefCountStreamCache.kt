/*
 * Applies the same caching as the Flowable version to Observables. The shared upstream, made with
 * share(), records each value in the volatile state. Every subscription is deferred so that it
 * sees the state as it is at that moment.
 */
package com.ig.android.core.commons.rx.observable

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class RefCountStreamCache<T>: ObservableTransformer<T, T> {

    // Initial source until the shared stream emits, then the latest emitted value.
    @Volatile
    private var state: State<T>

    constructor(initialValue: T?) : this(initialValue = initialValue?.let { io.reactivex.Single.just(it) })
    constructor(initialValue: io.reactivex.Single<T>?) {
        state = State.Init(initialValue?.toObservable())
    }

    private fun trackValues(observable: Observable<T>) =
            observable.doOnNext { value -> state = State.Tick(value) }

    private fun deferWithCache(f: Observable<T>) = Observable.defer {
        // A Tick state makes the subscriber receive the latest cached value before the live shared
        // values. Because trackValues only ever writes Tick, the Init state cannot come back.
        when (val currentState = state) {
            is State.Init -> when (val initial = currentState.value) {
                // Only the shared stream's values are delivered here. When an initial source is
                // present, its values come after the shared stream completes and also update the
                // cache.
                null -> f
                else -> f.concatWith(trackValues(initial))
            }
            is State.Tick -> f.startWith(currentState.value)
        }
    }

    override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream
            .let(::trackValues)
            .share()
            .let(::deferWithCache)

    private sealed class State<T> {
        class Init<T>(val value: Observable<T>?): State<T>()
        class Tick<T>(val value: T): State<T>()
    }
}
