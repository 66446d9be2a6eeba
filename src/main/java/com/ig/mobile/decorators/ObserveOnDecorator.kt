/*
 * Moves delivery of each item, and of completion or error, onto the given scheduler, for both
 * Flowable and Observable sources.
 */
package com.ig.mobile.decorators

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler

class ObserveOnDecorator(private val scheduler: Scheduler) : StreamDecorator {

    override fun <T> decorateFlowable(source: Flowable<T>): Flowable<T> {
        return source.observeOn(scheduler)
    }

    override fun <T> decorateObservable(source: Observable<T>): Observable<T> {
        return source.observeOn(scheduler)
    }

}
