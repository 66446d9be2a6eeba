/*
 * Posts one summary notification saying that notifications were missed. The title and message come
 * from string resources, the deeplink is the default one, and the id comes from the current time.
 * It does not implement NotificationStrategy and takes no notification input.
 */
package com.zenmeria.android.notifications.strategies

import com.ig.android.core.base.time.TimeProvider
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.notifications.NotificationsChannel
import com.zenmeria.android.notifications.NotificationsClickIntentFactory
import com.zenmeria.android.notifications.R
import com.zenmeria.android.notifications.navigation.NotificationsParsedDeeplinkProvider

import javax.inject.Inject

class MissedNotificationStrategy @Inject constructor(
    private val channel: NotificationsChannel,
    private val stringResolver: StringResolver,
    private val timeProvider: TimeProvider,
    private val deeplinkProvider: NotificationsParsedDeeplinkProvider,
    private val clickIntentFactory: NotificationsClickIntentFactory
) {

    fun postMissedNotifications() {
        // Seconds fit in an Int: 1,700,000,000,123 ms gives 1,700,000,000, below Int's maximum of
        // 2,147,483,647. Two posts within the same second get the same id.
        val id = (timeProvider.currentTimeMillis() / 1000).toInt()
        val title = stringResolver.getString(R.string.missed_notifications_title)
        val text = stringResolver.getString(R.string.missed_notifications_message)
        val contentIntent = clickIntentFactory.createPendingIntent(deeplinkProvider.buildDefaultDeeplink())
        // The ticker repeats the title. The clock is read again for the timestamp, separately from
        // the read that made the id.
        channel.show(NotificationsChannel.Notification(
            id = id,
            title = title,
            text = text,
            ticker = title,
            timestamp = timeProvider.currentTimeMillis(),
            contentIntent = contentIntent
        ))
    }
}
