/*
 * Single sink that receives each DealingEvent for tracking.
 */
package com.ig.android.core.dealing.tracking

interface DealingTracker {
    fun track(event: DealingEvent)
}
