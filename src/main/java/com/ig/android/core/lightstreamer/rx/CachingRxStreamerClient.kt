/*
 * Connects streams from an RxStreamerClient to BehaviorProcessors that callers supply. Each
 * subscribe overload creates a fresh stream from the wrapped client, optionally composes a
 * transformer, and moves delivery onto IgAndroidSchedulers.scheduler. It then forwards each item
 * to the processor with onNext. Failures reach the processor as a StreamerException through
 * onError. creationError builds the matching exception for failures while a stream is being set
 * up, and RetryErrorFunction calls it.
 */
package com.ig.android.core.lightstreamer.rx

import com.ig.android.core.commons.IgAndroidSchedulers
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor
import java.util.HashMap

class CachingRxStreamerClient constructor(private val original: RxStreamerClient) {
    private val subscriptionMap: MutableMap<String, Flowable<*>>

    init {
        subscriptionMap = HashMap()
    }

    internal fun <T> creationError(
        subscription: RxStreamerSubscription<T>,
        t: Throwable
    ): StreamerException {
        return StreamerException("Error while creating stream for ${subscription}.", t)
    }

    /**
     * The one shared IdentityTransformer is cast unchecked to any T; this holds because apply
     * hands back the upstream unchanged and never touches an element.
     */
    internal fun <T> identityTransformer() = IdentityTransformer as FlowableTransformer<T, T>

    private object IdentityTransformer : FlowableTransformer<Any, Any> {
        override fun apply(upstream: Flowable<Any>): Flowable<Any> {
            return upstream
        }
    }

    internal fun <T> subscribe(
        rxStreamerSubscription: RxStreamerSubscription<T>,
        processor: BehaviorProcessor<T>
    ): Disposable {
        // Disposing the returned Disposable only stops forwarding; it does not complete the
        // processor, so the processor keeps its last value.
        return original.create(rxStreamerSubscription)
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe(ItemForwarder(processor)) { t: Throwable ->
                processor.onError(emissionError(rxStreamerSubscription, t))
            }
    }

    internal fun <T, E> subscribe(
        rxStreamerSubscription: RxStreamerSubscription<T>,
        processor: BehaviorProcessor<E>,
        transformer: FlowableTransformer<T, E>
    ): Disposable {
        // The transformer is applied before observeOn, so it runs on the thread the wrapped client
        // emits on, not on IgAndroidSchedulers.scheduler.
        return original.create(rxStreamerSubscription)
            .compose(transformer)
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe(RawItemForwarder(processor)) { t: Throwable ->
                processor.onError(emissionError(rxStreamerSubscription, t))
            }
    }

    /**
     * After onError the BehaviorProcessor is terminated and takes no further items, which is why
     * the message says the stream has stopped.
     */
    private fun <T> emissionError(subscription: RxStreamerSubscription<T>, t: Throwable): StreamerException {
        return StreamerException(
            "Error while emitting item for ${subscription}. Stream has been stopped",
            t
        )
    }

    private class ItemForwarder<T>(private val processor: BehaviorProcessor<T>) : Consumer<T> {

        override fun accept(value: T) {
            processor.onNext(value)
        }
    }

    private class RawItemForwarder<E>(private val processor: BehaviorProcessor<E>) : Consumer<E> {

        override fun accept(value: E) {
            processor.onNext(value)
        }
    }
}
