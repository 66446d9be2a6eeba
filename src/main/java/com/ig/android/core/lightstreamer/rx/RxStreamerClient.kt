/*
 * Turns an RxStreamerSubscription into a Flowable of typed items. It follows each client from the
 * provider and registers a listener with that client. The listener maps every update through
 * itemFactory and pushes the result into a FlowableEmitter. Cancelling the stream unsubscribes
 * from the client through an UnsubscriberAdapter. Status and status messages come straight from
 * the provider.
 */
package com.ig.android.core.lightstreamer.rx

import com.ig.lightstreamer.StreamerClient
import com.ig.lightstreamer.subscription.StreamerItemUpdate
import com.ig.lightstreamer.subscription.StreamerListener
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Factory class for creating streams
 *
 * @param streamerClientProvider Source for StreamerClient instances
 */
class RxStreamerClient constructor(
    private val streamerClientProvider: StreamerClientProvider,
    private val subscriptionScheduler: () -> Scheduler = { Schedulers.single() },
    private val observeOnScheduler: () -> Scheduler = { Schedulers.computation() }
) : StreamingStatus {

    /**
     * Builds a flowable stream from the subscription
     *
     * @param rxStreamerSubscription Subscription object for listening
     *
     * @return Typed Flowable
     */
    fun <T> create(rxStreamerSubscription: RxStreamerSubscription<T>): Flowable<T> {
        // A new client emission switches off the earlier client's subscription: switchMap keeps
        // only the latest client subscribed. LATEST drops stale clients when downstream is slow.
        return streamerClientProvider
            .client()
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap { subscribeStream(rxStreamerSubscription, it) }
            .observeOn(observeOnScheduler())
    }

    override fun statusMessage(): Observable<String> = streamerClientProvider.statusMessage()

    override fun status(): Observable<Boolean> = streamerClientProvider.status()

    private fun <T> createListener(
        function: (StreamerItemUpdate) -> T,
        emitter: FlowableEmitter<T>
    ): StreamerListener {
        return EmitterStreamerListener(emitter, function)
    }

    private fun <T> subscribeStream(
        rxStreamerSubscription: RxStreamerSubscription<T>,
        client: StreamerClient
    ): Flowable<T> {
        // This lambda runs once per downstream subscriber, so each subscriber registers its own
        // listener with the client and gets its own client unsubscriber.
        return Flowable.create<T>(
            { emitter: FlowableEmitter<T> ->
                val streamerListener = createListener(rxStreamerSubscription.itemFactory, emitter)
                val unsubscriber = client.subscribe(rxStreamerSubscription.streamerSubscription, streamerListener)
                // Cancellation by downstream, or switchMap moving to a newer client, disposes this
                // adapter, which unsubscribes the listener from the client; unsubscribeOn keeps
                // that call on the subscription scheduler.
                emitter.setDisposable(UnsubscriberAdapter(unsubscriber))
            },
            rxStreamerSubscription.backpressureStrategy
        )
            .subscribeOn(subscriptionScheduler())
            .unsubscribeOn(subscriptionScheduler())
    }

    private class EmitterStreamerListener<T> constructor(
        private val emitter: FlowableEmitter<T>,
        private val function: (StreamerItemUpdate) -> T
    ) : StreamerListener {

        override fun onUpdate(itemUpdate: StreamerItemUpdate) {
            try {
                // An exception from itemFactory ends the stream through onError instead of
                // escaping into the client's callback; the emitter ignores updates that arrive
                // after that.
                emitter.onNext(function(itemUpdate))
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }
}
