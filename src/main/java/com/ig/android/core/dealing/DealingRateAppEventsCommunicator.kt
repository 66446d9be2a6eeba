/*
 * A contract with one method that signals rate-app events.
 */
package com.ig.android.core.dealing

interface DealingRateAppEventsCommunicator {
    fun notifyRateAppEvents()
}
