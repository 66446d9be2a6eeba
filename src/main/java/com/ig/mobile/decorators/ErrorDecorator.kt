/*
 * Turns any error on a decorated stream into a silent stall. The error is published on a shared
 * BehaviorSubject and logged, then the stream switches to never(), so it emits nothing more and
 * never terminates.
 */
package com.ig.mobile.decorators

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ErrorDecorator : StreamDecorator {

    private val errorSubject = BehaviorSubject.create<Throwable>()

    override fun <T> decorateFlowable(source: Flowable<T>): Flowable<T> =
            source.onErrorResumeNext { error: Throwable ->
                errorSubject.onNext(error)
                logger.error(tag, "Internal gRPC error", error)
                Flowable.never<T>()
            }

    /**
     * Exposes the subject read-only, and new subscribers first receive the most recent error.
     */
    val errors: Observable<Throwable>
        get() = errorSubject.hide()

    override fun <T> decorateObservable(source: Observable<T>): Observable<T> = source.onErrorResumeNext { error: Throwable ->
        errorSubject.onNext(error)
        logger.error(tag, "Internal gRPC error", error)
        Observable.never<T>()
    }
}
