/*
 * Covers the two kinds of Swrve event: attribute updates and named actions with an optional
 * payload.
 */
package com.ig.android.core.analytics.trackers.swrve

sealed class SwrveEvent {
    data class UserUpdateEvent(val attributes: Map<String, String>) : SwrveEvent()
    data class ActionEvent(val name: String, val payload: Map<String, String?> = emptyMap()) : SwrveEvent()
}
