/*
 * On each time-zone change broadcast, asks TimeZoneConfiguration to apply the saved offset again
 * as the default zone. When no offset is saved, the default is left unchanged.
 */
package com.ig.android.core.base.time

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import javax.inject.Inject

/**
 * Reapplies the saved time-zone offset when the system time zone changes
 */
class TimeZoneChangedReceiver @Inject constructor(private val timeZoneConfiguration: TimeZoneConfiguration) :
    BroadcastReceiver() {
    companion object {
        fun registerTimeZoneListener(
            context: Context,
            timeZoneConfiguration: TimeZoneConfiguration
        ): TimeZoneChangedReceiver {
            val intentFilter = IntentFilter(Intent.ACTION_TIMEZONE_CHANGED)

            val timeZoneReceiver = TimeZoneChangedReceiver(timeZoneConfiguration)
            // The receiver is returned because the caller needs it to unregister later.
            context.registerReceiver(timeZoneReceiver, intentFilter)
            return timeZoneReceiver
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Context and intent are ignored; the filter admits only ACTION_TIMEZONE_CHANGED.
        timeZoneConfiguration.applySavedOffset()
    }
}
