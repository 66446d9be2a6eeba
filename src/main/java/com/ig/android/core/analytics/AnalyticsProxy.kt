/*
 * Stands in for Analytics before the real implementation exists. Calls first go to an event queue.
 * When initialiseAnalytics's callback delivers the implementation, the queue is replayed into it
 * and becomes the target. Calls that return nothing take the lock, so none can slip in between the
 * replay and the swap. Calls that need a real answer (start, getSwrveAbTesting, getSessionId)
 * block on a latch until the swap is done, so if initialiseAnalytics is never called or its
 * callback never runs, they wait forever.
 */
package com.ig.android.core.analytics

import android.content.Context

import com.ig.android.core.analytics.trackers.adobe.AdobeEvent
import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsEvent
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerEvent
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerInstallListener
import com.ig.android.core.analytics.trackers.newt.NewtEvent
import com.ig.android.core.analytics.trackers.swrve.SwrveEvent

import java.util.concurrent.CountDownLatch

class AnalyticsProxy(
    private val eventQueue: AnalyticsEventQueue,
    private val initialiser: AnalyticsInitialiser
) : Analytics {

    @Volatile
    private var analytics: Analytics = eventQueue
    private val lock = Any()
    /**
     * Counted down once, after the swap, which releases every caller blocked in await.
     */
    private val initLatch = CountDownLatch(1)

    override fun registerInstallListener(listener: AppsFlyerInstallListener) =
        synchronized(lock) {
            analytics.registerInstallListener(listener)
        }

    override fun initialise() {
        synchronized(lock) {
            analytics.initialise()
        }
    }

    override fun trackAdobeEvent(adobeEvent: AdobeEvent) {
        synchronized(lock) {
            analytics.trackAdobeEvent(adobeEvent)
        }
    }

    override fun trackAppDynamicsEvent(appDynamicsEvent: AppDynamicsEvent) {
        synchronized(lock) {
            analytics.trackAppDynamicsEvent(appDynamicsEvent)
        }
    }

    override fun trackAppsFlyerEvent(appsFlyerEvent: AppsFlyerEvent) {
        synchronized(lock) {
            analytics.trackAppsFlyerEvent(appsFlyerEvent)
        }
    }

    override fun trackNewtEvent(newtEvent: NewtEvent) {
        synchronized(lock) {
            analytics.trackNewtEvent(newtEvent)
        }
    }

    override fun trackSwrveEvent(swrveEvent: SwrveEvent) {
        synchronized(lock) {
            analytics.trackSwrveEvent(swrveEvent)
        }
    }

    override fun setAccountId(accountId: String) {
        synchronized(lock) {
            analytics.setAccountId(accountId)
        }
    }

    override fun setUserAttributes(properties: Map<String, Any>) {
        synchronized(lock) {
            analytics.setUserAttributes(properties)
        }
    }

    override fun start(context: Context, data: Map<String, String>?) =
        initLatch.run {
            // Blocks the calling thread until initialisation completes, and can throw
            // InterruptedException if that thread is interrupted while waiting.
            await()
            analytics.start(context, data)
        }

    override fun flush() {
        synchronized(lock) {
            analytics.flush()
        }
    }

    override fun setClientTrackingId(clientTrackingId: String) {
        synchronized(lock) {
            analytics.setClientTrackingId(clientTrackingId)
        }
    }

    override fun getSwrveAbTesting() = initLatch.run {
        await()
        analytics.getSwrveAbTesting()
    }

    @Throws(InterruptedException::class)
    override fun getSessionId() = initLatch.run {
        await()
        analytics.getSessionId()
    }

    /**
     * Starts initialisation; the callback may run on another thread, as it does with the
     * executor-based initialiser.
     */
    fun initialiseAnalytics() {
        initialiser.initialise { impl ->
            synchronized(lock) {
                // Replays calls recorded before initialisation, then swaps, so later calls reach
                // impl after these.
                eventQueue.dispatch(impl)
                analytics = impl
            }
            // Reached only after analytics holds impl, so waiters released here never see the
            // queue.
            initLatch.countDown()
        }
    }
}
