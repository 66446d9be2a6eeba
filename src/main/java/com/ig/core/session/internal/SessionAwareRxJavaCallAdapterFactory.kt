/*
 * Builds session-aware adapters by asking an RxJava2 factory, whose calls subscribe on the io
 * scheduler, for the base adapter and wrapping it. Return types that factory does not handle yield
 * null, so Retrofit moves on to other factories.
 */
package com.ig.core.session.internal

import io.reactivex.schedulers.Schedulers
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

internal class SessionAwareRxJavaCallAdapterFactory(
    private val sessionDetailsHandler: SessionDetailsHandler,
    private val timeout: Long,
    private val timeoutTimeUnit: TimeUnit
) : CallAdapter.Factory() {

    private val rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
        rxJavaCallAdapterFactory
            .get(returnType, annotations, retrofit)
            ?.let {
                // The cast lets the wrapper handle every base adapter through one Any-typed
                // interface.
                @Suppress("UNCHECKED_CAST")
                SessionAwareRxJavaCallAdapter(
                    sessionDetailsHandler,
                    it as CallAdapter<Any, Any>,
                    timeout,
                    timeoutTimeUnit
                )
            }

}
