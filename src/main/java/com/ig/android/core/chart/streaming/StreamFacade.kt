/*
 * Puts a streamer client behind a SubscriptionManager built with a new ChartUpdateSubscription.
 * Subscribe, unsubscribe, activity and connection-state calls go to the manager, and status
 * messages come straight from the client.
 */
package com.ig.android.core.chart.streaming

import com.ig.android.core.chart.data.SubscriptionConfigurations
import com.ig.android.core.lightstreamer.rx.RxStreamerClient

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class StreamFacade(private val client: RxStreamerClient, subscriptionMapper: SubscriptionMapper) {

  private val subscriptionManager =
    SubscriptionManager(client, subscriptionMapper, ChartUpdateSubscription())

  /**
   * Streaming is marked as allowed as soon as the facade is built, before any subscribe call.
   */
  init {
    setActive(true)
  }

  fun observeConnectionState(): Observable<Boolean> = subscriptionManager.observeStreamingAllowed()

  fun subscribe(
    configuration: SubscriptionConfigurations,
    updateReceiver: (ChartUpdate) -> Unit
  ): CompositeDisposable = subscriptionManager.subscribeAll(configuration, updateReceiver)

  fun unsubscribe(subscriptionIds: List<String>) =
    subscriptionManager.unsubscribeAll(subscriptionIds)

  fun setActive(isActive: Boolean) = subscriptionManager.setStreamingAllowed(isActive)

  fun observeMessages(): Observable<String> = client.statusMessage()
}
