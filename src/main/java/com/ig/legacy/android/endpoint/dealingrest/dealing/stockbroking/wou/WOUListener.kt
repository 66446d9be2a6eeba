/*
 * Callbacks for working order added, deleted and other update events.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.wou

interface WOUListener {
    fun onWorkingOrderAdded(update: String)
    fun onWorkingOrderDeleted(update: String)
    fun onWorkingOrderUpdated()
}
