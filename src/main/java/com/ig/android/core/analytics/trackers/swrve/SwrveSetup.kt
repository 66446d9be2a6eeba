/*
 * Holds the Swrve app id and API key, plus optional notification icons and channel. When
 * notificationSettings is null, SwrveDelegate sets no notification config.
 */
package com.ig.android.core.analytics.trackers.swrve

import android.app.NotificationChannel
import androidx.annotation.DrawableRes

class SwrveSetup(
    val appId: Int,
    val apiKey: String,
    val notificationSettings: NotificationSettings?
) {

    class NotificationSettings(
        @DrawableRes val smallIcon: Int,
        @DrawableRes val largeIcon: Int,
        val notificationChannel: NotificationChannel?
    )
}
