/*
 * Gates a source stream on a boolean lifecycle signal. While the latest signal is true the source
 * is subscribed. A false signal cancels it, and nothing is emitted until true arrives again.
 */
package com.ig.mobile.decorators

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Function

class LifecycleDecorator(private val lifecycle: Observable<Boolean>) : StreamDecorator {

    override fun <T> decorateFlowable(source: Flowable<T>): Flowable<T> {
        // distinctUntilChanged stops a repeated true from resubscribing the source through
        // switchMap. For example, true, true, false, true subscribes once, cancels once, then
        // subscribes afresh. LATEST keeps only the newest signal.
        return lifecycle
                .distinctUntilChanged()
                .toFlowable(BackpressureStrategy.LATEST)
                .switchMap(FlowableGate(source))
    }

    override fun <T> decorateObservable(source: Observable<T>): Observable<T> {
        return lifecycle
                .distinctUntilChanged()
                .switchMap(ObservableGate(source))
    }

    private class ObservableGate<T>(
        private val source: Observable<T>
    ) : Function<Boolean, Observable<T>> {
        override fun apply(isActive: Boolean): Observable<T> {
            return if (isActive) source else Observable.never()
        }
    }

    private class FlowableGate<T>(
        private val source: Flowable<T>
    ): Function<Boolean, Flowable<T>> {
        override fun apply(isActive: Boolean): Flowable<T> {
            return if (isActive) source else Flowable.never()
        }
    }

}
