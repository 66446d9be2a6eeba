/*
 * Contract for wrapping a Flowable or Observable into a stream of the same element type.
 */
package com.ig.mobile.decorators

import io.reactivex.Flowable
import io.reactivex.Observable

interface StreamDecorator {
    fun <T> decorateFlowable(source: Flowable<T>): Flowable<T>
    fun <T> decorateObservable(source: Observable<T>): Observable<T>
}
