package com.ig.android.core.analytics.trackers.adobe

import android.app.Activity
import android.app.Application
import com.ig.android.core.analytics.trackers.Tracker
import com.ig.android.core.analytics.utils.LifecycleEventDispatcher
import com.ig.android.core.analytics.utils.LifecycleListener
import com.ig.android.core.analytics.utils.toUnit

/**
 * A tracker implementation that forwards analytics events to the Adobe SDK.
 *
 * Implements the [Tracker] interface using [AdobeEvent] as the event model. This tracker
 * dispatches events using the provided [AdobeDelegate] and listens for lifecycle
 * events via [LifecycleEventDispatcher].
 *
 * @param lifecycleEventDispatcher Utility used to receive activity lifecycle callbacks
 * for collecting Adobe lifecycle data.
 * @param adobeDelegate Wrapper around the Adobe SDK for tracking calls and lifecycle management.
 */
class AdobeTracker internal constructor(
    lifecycleEventDispatcher: LifecycleEventDispatcher,
    private val adobeDelegate: AdobeDelegate
) : Tracker<AdobeEvent> {

    /**
     * Lifecycle collection follows the activity callbacks, so pausing and resuming need no calls
     * from the host app. The listener is added once for each tracker, so a second instance on the
     * same dispatcher makes every pause and resume reach the SDK twice.
     */
    init {
        lifecycleEventDispatcher.addListener(
            object : LifecycleListener {
                override fun onActivityPaused(activity: Activity) {
                    adobeDelegate.pauseLifecycleData()
                }

                override fun onActivityResumed(activity: Activity) {
                    adobeDelegate.resumeLifecycleData(activity)
                }
            }
        )
    }

    /**
     * Tracks a single [AdobeEvent] using the Adobe SDK through the delegate.
     *
     * @param event The analytics event to be sent.
     */
    override fun track(event: AdobeEvent) {
        // The when is exhaustive over the sealed AdobeEvent hierarchy, because toUnit() turns it
        // into an expression. A new subclass then fails to compile until it is handled here.
        when (event) {
            is AdobeEvent.ActionEvent -> adobeDelegate.trackAction(
                event.name,
                event.payload
            )

            is AdobeEvent.MetricEvent.Start -> adobeDelegate.startTimedAction(
                event.name,
                event.payload
            )

            is AdobeEvent.MetricEvent.End -> adobeDelegate.endTimedAction(
                event.name,
                event.payload
            )

            is AdobeEvent.StateEvent -> adobeDelegate.trackState(
                event.name,
                event.payload
            )
        }.toUnit()
    }

    companion object {
        /**
         * Factory method to create an instance of [AdobeTracker] with a new [AdobeDelegate].
         *
         * @param application The Android Application.
         * @param lifecycleEventDispatcher Dispatcher for receiving activity lifecycle events.
         * @return A new instance of [AdobeTracker].
         */
        internal fun createTracker(
            application: Application,
            lifecycleEventDispatcher: LifecycleEventDispatcher
        ): AdobeTracker {
            // The delegate is built first, so the Adobe SDK already has its context before the
            // lifecycle listener is registered.
            return AdobeTracker(
                adobeDelegate = AdobeDelegate(
                    context = application.applicationContext
                ),
                lifecycleEventDispatcher = lifecycleEventDispatcher
            )
        }
    }
}
