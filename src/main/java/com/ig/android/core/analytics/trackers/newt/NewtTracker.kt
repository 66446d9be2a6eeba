package com.ig.android.core.analytics.trackers.newt

import com.ig.android.core.analytics.trackers.Tracker
import io.reactivex.disposables.Disposable

/**
 * The [Tracker] implementation for Newt tracker.
 */
class NewtTracker(private val tracker: org.miralio.newt.sdk.Tracker) : Tracker<NewtEvent> {

    override fun track(event: NewtEvent) {
        tracker.trackEvent(event.name, event.properties)
    }

    override fun setProperties(properties: Map<String, Any>) {
        // Each property is stored separately in the tracker's key-value store.
        tracker.updateUserInfo { for ((key, value) in properties) put(key, value) }
    }

    /**
     * Exposes the SDK's disposable so the caller owns the tracker's subscription lifetime.
     */
    val disposable: Disposable by lazy { tracker.start() }
}
