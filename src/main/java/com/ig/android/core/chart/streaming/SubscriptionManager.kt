/*
 * Opens a streamer subscription for each description in a configuration and passes every
 * ChartUpdate to the caller's callback on IgAndroidSchedulers.scheduler. Each live subscription is
 * held in two places: the CompositeDisposable returned by subscribeAll, and disposablesById. That
 * lets it be ended as a group or by id through unsubscribeAll. setStreamingAllowed feeds one
 * shared flag. The flag is debounced, handed to each stream's LifecycleSwitchTransformer, and
 * exposed through observeStreamingAllowed.
 */
package com.ig.android.core.chart.streaming

import com.ig.android.core.chart.data.SubscriptionConfigurations
import com.ig.android.core.chart.data.SubscriptionDescription
import com.ig.android.core.chart.util.LoggerHolder
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.lifecycle.LifecycleSwitchTransformer
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

internal class SubscriptionManager(
    private val rxStreamerClient: RxStreamerClient,
    private val mapper: SubscriptionMapper,
    private val chartUpdateSubscription: ChartUpdateSubscription
) {

    /**
     * Keyed by SubscriptionDescription.id; unsubscribeAll skips ids with no entry without error.
     */
    private val disposablesById = WeakHashMap<String, Disposable>()
    /**
     * Starts with no value, so the debounced flag emits nothing until setStreamingAllowed is first
     * called; toSerialized serializes onNext calls made from several threads.
     */
    private val streamingAllowedSubject: Subject<Boolean> = BehaviorSubject.create<Boolean>().toSerialized()

    /**
     * Observing if it's allowed to stream, with delay.
     */
    fun observeStreamingAllowed(): Observable<Boolean> {
        // Drops repeats that survive the debounce: true, then true again 600 ms later, gives one
        // true.
        return streamingAllowed
            .distinctUntilChanged()
    }

    fun subscribeAll(
        configuration: SubscriptionConfigurations,
        updateReceiver: (ChartUpdate) -> Unit
    ): CompositeDisposable {
        return CompositeDisposable()
            .apply {
                configuration.subscriptionConfigurations
                    .forEach {
                        LoggerHolder.coreSdkLogger.debug("ChartSDK", "create subscriptions: $it")
                        // A description that the mapper turns into null gets no stream and adds
                        // nothing here.
                        subscribe(it, updateReceiver)?.addTo(this)
                    }
            }
    }

    fun unsubscribeAll(subscriptionIds: List<String>) {
        subscriptionIds
            .forEach {
                LoggerHolder.coreSdkLogger.debug("ChartSDK", "remove subscriptions: $it")
                disposablesById[it]?.dispose()
                disposablesById.remove(it)
            }
    }

    fun setStreamingAllowed(allowed: Boolean) {
        streamingAllowedSubject.onNext(allowed)
    }

    /**
     * A value passes only after 500 ms with no newer one: false, then true 200 ms later, emits
     * only true, 500 ms after the true.
     */
    private val streamingAllowed: Observable<Boolean> by lazy {
        streamingAllowedSubject
            .debounce(500, TimeUnit.MILLISECONDS)
    }

    private fun subscribe(description: SubscriptionDescription, function: (ChartUpdate) -> Unit): Disposable? {
        val mode = description.mode
        return mapper
            .mapSubscription(description.subscription, mode)
            ?.let { subscriptionData ->
                rxStreamerClient
                    .create(chartUpdateSubscription.subscribe(subscriptionData, description))
                    .compose(LifecycleSwitchTransformer(streamingAllowed))
                    .observeOn(IgAndroidSchedulers.scheduler)
                    .subscribe(UpdateConsumer(function), ErrorConsumer)
                    .apply {
                        // A repeated id replaces the earlier entry, so the earlier stream can then
                        // be ended only through its composite.
                        disposablesById[description.id] = this
                    }
            }
    }

    private class UpdateConsumer(private val function: (ChartUpdate) -> Unit) : Consumer<ChartUpdate> {
        override fun accept(streamingUpdate: ChartUpdate) {
            function(streamingUpdate)
        }
    }

    private object ErrorConsumer : Consumer<Throwable> {
        /**
         * The error is only logged; the stream still terminates, so that subscription gets no more
         * updates.
         */
        override fun accept(ex: Throwable) {
            LoggerHolder.coreSdkLogger.error("ChartSDK", "Failed to subscribe to LS", ex)
        }
    }
}
