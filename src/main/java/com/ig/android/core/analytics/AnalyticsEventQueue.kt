/*
 * Stands in for a real Analytics by recording each call as a closure in a deque, and dispatch
 * replays the closures in order on a real implementation. Calls that must return a value straight
 * away throw instead. An install listener jumps to the front of the queue, and the disposable it
 * returns is filled once the registration is replayed.
 */
package com.ig.android.core.analytics

import android.content.Context
import com.ig.android.core.analytics.trackers.adobe.AdobeEvent
import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsEvent
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerEvent
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerInstallListener
import com.ig.android.core.analytics.trackers.newt.NewtEvent
import com.ig.android.core.analytics.trackers.swrve.SwrveEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.LinkedBlockingDeque

class AnalyticsEventQueue : Analytics {
  /**
   * Unbounded, so offer never rejects an entry, and the deque allows the front insertion that
   * registerInstallListener needs.
   */
  private val queue = LinkedBlockingDeque<(Analytics) -> Unit>()

  private fun enqueue(event: (Analytics) -> Unit) =
          queue.offer(event)

  override fun registerInstallListener(listener: AppsFlyerInstallListener): Disposable {
    val disposable = CompositeDisposable()

    // Goes to the front, so on dispatch the listener registers before any event queued earlier. If
    // the caller has already disposed the composite, RxJava disposes the real registration as soon
    // as it is added.
    queue.addFirst { analytics -> analytics.registerInstallListener(listener).addTo(disposable) }

    return disposable
  }

  override fun start(context: Context, params: Map<String, String>?) =
          unsupported()

  override fun initialise() {
    enqueue { it.initialise() }
  }

  // Replays every queued call on the given implementation.
  fun dispatch(analytics: Analytics) {
    // Entries are not removed, so a second dispatch replays every call again.
    queue.forEach { it.invoke(analytics) }
  }

  override fun trackAdobeEvent(adobeEvent: AdobeEvent) {
    enqueue { it.trackAdobeEvent(adobeEvent) }
  }

  override fun trackAppDynamicsEvent(appDynamicsEvent: AppDynamicsEvent) {
    enqueue { it.trackAppDynamicsEvent(appDynamicsEvent) }
  }

  override fun trackAppsFlyerEvent(appsFlyerEvent: AppsFlyerEvent) {
    enqueue { it.trackAppsFlyerEvent(appsFlyerEvent) }
  }

  override fun trackNewtEvent(newtEvent: NewtEvent) {
    enqueue { it.trackNewtEvent(newtEvent) }
  }

  override fun trackSwrveEvent(swrveEvent: SwrveEvent) {
    enqueue { it.trackSwrveEvent(swrveEvent) }
  }

  override fun setAccountId(accountId: String) {
    enqueue { it.setAccountId(accountId) }
  }

  override fun setUserAttributes(properties: Map<String, Any>) {
    enqueue { it.setUserAttributes(properties) }
  }

  override fun flush() {
    enqueue { it.flush() }
  }

  override fun setClientTrackingId(clientTrackingId: String) {
    enqueue { it.setClientTrackingId(clientTrackingId) }
  }

  override fun getSessionId() =
          unsupported()

  override fun getSwrveAbTesting() =
          unsupported()

  /**
   * error throws IllegalStateException, and the Nothing return type lets start, getSessionId and
   * getSwrveAbTesting meet their declared return types.
   */
  private fun unsupported(): Nothing = error("Method is not supported, use a real Analytics implementation")
}
