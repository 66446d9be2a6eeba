/*
 * Maps any throwable to a Flowable that fails with the creation StreamerException, built lazily at
 * subscription; both lateinit fields must be set before apply runs.
 */
package com.ig.android.core.lightstreamer.rx

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.Callable

private class RetryErrorFunction: Function<Throwable, Flowable<StreamerException>> {
    lateinit var cachingClient: CachingRxStreamerClient
    lateinit var subscription: RxStreamerSubscription<Any>
    override fun apply(throwable: Throwable): Flowable<StreamerException> =
        Flowable.error(Callable<StreamerException> { cachingClient.creationError(subscription, throwable) })
}
