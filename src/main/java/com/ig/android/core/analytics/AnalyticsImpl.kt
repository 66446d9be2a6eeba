/*
 * Routes analytics calls to a fixed set of trackers. Per-vendor event calls go only to that
 * vendor's tracker, while lifecycle, account id, user attribute and client tracking id calls go to
 * every tracker in the trackers list. The Newt tracker is optional: when it is absent it is left
 * out of those calls and trackNewtEvent throws. Swrve also handles push payloads and A/B testing,
 * and AppsFlyer supplies install tracking and the session id.
 */
package com.ig.android.core.analytics

import android.content.Context

import com.ig.android.core.analytics.trackers.Tracker
import com.ig.android.core.analytics.trackers.adobe.AdobeEvent
import com.ig.android.core.analytics.trackers.adobe.AdobeTracker
import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsEvent
import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsTracker
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerEvent
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerInstallListener
import com.ig.android.core.analytics.trackers.appsflyer.AppsFlyerTracker
import com.ig.android.core.analytics.trackers.newt.NewtEvent
import com.ig.android.core.analytics.trackers.newt.NewtTracker
import com.ig.android.core.analytics.trackers.swrve.SwrveAbTesting
import com.ig.android.core.analytics.trackers.swrve.SwrveEvent
import com.ig.android.core.analytics.trackers.swrve.SwrveTracker

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class AnalyticsImpl(
    private val adobeTracker: AdobeTracker,
    private val swrveTracker: SwrveTracker,
    private val appsFlyerTracker: AppsFlyerTracker,
    private val appDynamicsTracker: AppDynamicsTracker,
    private val newtTracker: NewtTracker?
) : Analytics {

    /**
     * listOfNotNull drops a null newtTracker, so the calls that go to every tracker skip Newt
     * instead of failing; this list's order is the order in which trackers receive them.
     */
    private val trackers: List<Tracker<*>> =
        listOfNotNull(adobeTracker, swrveTracker, appsFlyerTracker, appDynamicsTracker, newtTracker)

    override fun registerInstallListener(listener: AppsFlyerInstallListener): Disposable {
        // The returned Disposable undoes only this AppsFlyer install tracking.
        appsFlyerTracker.trackInstall(listener)
        // Newt's engine starts with the first registration and keeps running; disposing the result
        // only detaches the listener.
        newtTracker?.disposable
        return Disposables.fromAction { appsFlyerTracker.untrackInstall() }
    }

    override fun initialise() {
        // Resumes every tracker; flush pauses them again.
        trackers.forEach { it.resume() }
    }

    override fun trackAdobeEvent(adobeEvent: AdobeEvent) {
        adobeTracker.track(adobeEvent)
    }

    override fun trackAppDynamicsEvent(appDynamicsEvent: AppDynamicsEvent) {
        appDynamicsTracker.track(appDynamicsEvent)
    }

    override fun trackAppsFlyerEvent(appsFlyerEvent: AppsFlyerEvent) {
        appsFlyerTracker.track(appsFlyerEvent)
    }

    override fun trackNewtEvent(newtEvent: NewtEvent) {
        // Throws IllegalStateException when no Newt setup was given, rather than dropping the
        // event.
        val tracker = checkNotNull(newtTracker) { "Can't track events in Newt, because it wasn't set up." }
        tracker.track(newtEvent)
    }

    override fun trackSwrveEvent(swrveEvent: SwrveEvent) {
        swrveTracker.track(swrveEvent)
    }

    override fun setAccountId(accountId: String) {
        trackers.forEach { it.setAccountId(accountId) }
    }

    override fun setUserAttributes(properties: Map<String, Any>) {
        trackers.forEach { it.setProperties(properties) }
    }

    /**
     * Only Swrve handles push payloads; a null data map is passed on unchanged.
     */
    override fun start(context: Context, data: Map<String, String>?) =
        swrveTracker.handlePush(context, data)

    override fun flush() {
        trackers.forEach { it.pause() }
    }

    override fun setClientTrackingId(clientTrackingId: String) {
        trackers.forEach { it.setClientTrackingId(clientTrackingId) }
    }

    override fun getSwrveAbTesting(): SwrveAbTesting {
        // The Swrve tracker itself serves as the A/B testing interface.
        return swrveTracker
    }

    override fun getSessionId(): String? {
        // The session id is AppsFlyer's customer user id and may be null.
        return appsFlyerTracker.customerUserId
    }
}
