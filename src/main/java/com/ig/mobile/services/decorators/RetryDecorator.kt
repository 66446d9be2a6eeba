/*
 * Retries gRPC requests that fail with UNAVAILABLE once the channel is usable again, and exposes
 * all other failures as a stream for callers.
 */
package com.ig.mobile.services.decorators

import com.ig.mobile.utils.ConnectivityInteractor
import io.grpc.Status
import io.grpc.StatusRuntimeException
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class RetryDecorator internal constructor(
    private val connectivityInteractor: ConnectivityInteractor
) : FlowableDecorator, SingleDecorator {

    /**
     * A BehaviorSubject, so a new subscriber to retryErrors() receives the most recent failure at
     * once.
     */
    private val retryErrors = BehaviorSubject.create<Throwable>()

    // An unavailable server is retried once the channel is ready or idle again;
    // any other error completes the retry stream and is published to retryErrors.
    private fun handleErrors(errors: Flowable<Throwable>): Flowable<Any> {
        return errors.flatMap { error ->
            if (error is StatusRuntimeException
                && error.status.code === Status.Code.UNAVAILABLE
            ) {
                // The state stream replays its latest value, so if the channel is already READY
                // the retry starts at once; take(1) makes each UNAVAILABLE error trigger exactly
                // one resubscription.
                connectivityInteractor.connectivityStates
                    .filter(ReadyOrIdleFilter)
                    .doOnNext(RetryStateLogger)
                    .take(1)
                    .toFlowable(BackpressureStrategy.LATEST)
            } else {
                logger.error(TAG, "Failed to make request to gRPC", error)
                retryErrors.onNext(error)
                // An empty handler stream makes the decorated Flowable complete without any error
                // signal.
                Flowable.empty()
            }
        }
    }

    override fun <T> decorate(sourceFlowable: Flowable<T>): Flowable<T> {
        return sourceFlowable.retryWhen(::handleErrors)
    }

    fun retryErrors(): Observable<Throwable> {
        return retryErrors.hide()
    }

    override fun <T> decorate(sourceSingle: Single<T>): Single<T> {
        return sourceSingle.retryWhen(::handleErrors)
    }
}
