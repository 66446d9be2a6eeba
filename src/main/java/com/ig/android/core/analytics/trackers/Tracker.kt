package com.ig.android.core.analytics.trackers

/**
 * Generic tracker interface for sending analytics events and configurations.
 *
 * It supports setting identifiers and properties, sending tracking events, and
 * resume and pause hooks. All members except [track] default to doing nothing.
 *
 * @param T The type of event payload to be tracked.
 */
interface Tracker<T> {

    /**
     * Tracks a single analytics event.
     *
     * @param event The event payload to send to the tracking service.
     */
    fun track(event: T)

    /**
     * Sets additional key-value properties for the tracker.
     *
     * @param properties A map of property keys and values.
     */
    fun setProperties(properties: Map<String, Any>) {}

    /**
     * Sets the account identifier used by the tracker.
     *
     * @param accountId The account ID.
     */
    fun setAccountId(accountId: String) {}

    /**
     * Sets a client-specific tracking identifier.
     *
     * @param clientTrackingId The client-level tracking identifier.
     */
    fun setClientTrackingId(clientTrackingId: String) {}

    /**
     * Resumes tracking.
     */
    fun resume() {}

    /**
     * Pauses tracking.
     */
    fun pause() {}
}
