/*
 * Shares one upstream subscription per stream, replays the latest item to each new subscriber, and
 * disconnects 2000 ms after the last subscriber leaves.
 */
package com.ig.mobile.decorators

import io.reactivex.Flowable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class CacheDecorator : StreamDecorator {
    override fun <T> decorateFlowable(source: Flowable<T>): Flowable<T> = source.replay(1).refCount(2000, TimeUnit.MILLISECONDS)
    override fun <T> decorateObservable(source: Observable<T>): Observable<T> = source.replay(1).refCount(2000, TimeUnit.MILLISECONDS)
}
