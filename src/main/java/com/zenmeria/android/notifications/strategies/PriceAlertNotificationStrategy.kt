/*
 * Posts a price alert notification. The alert's own id is used as the notification id, as the
 * pending intent's second argument and, as a string, as the deeplink's extra value, so all three
 * belong to one alert. The title and ticker are built from the alert's market and price text.
 */
package com.zenmeria.android.notifications.strategies

import com.zenmeria.android.notifications.NotificationsChannel
import com.zenmeria.android.notifications.NotificationsClickIntentFactory
import com.zenmeria.android.notifications.model.Notification
import com.zenmeria.android.notifications.navigation.NotificationsParsedDeeplinkProvider

import javax.inject.Inject

class PriceAlertNotificationStrategy @Inject constructor(
    private val deeplinkProvider: NotificationsParsedDeeplinkProvider,
    private val clickIntentFactory: NotificationsClickIntentFactory,
    private val channel: NotificationsChannel
) : NotificationStrategy<Notification.PriceAlertNotification> {

    fun postNotification(notification: Notification.PriceAlertNotification) {
        // Removes every "(-)" and then trims, so "Gold (-)" becomes "Gold".
        val title = notification.marketAndPeriod.replace("(-)", "").trim()
        val contentIntent = clickIntentFactory.createPendingIntent(deeplinkProvider
            .buildDeeplinkWithValue(
                notification.clientId, notification.accountId, notification.id.toString()),
            notification.id
        )
        // The ticker joins the title and the price text with one space, so "Gold" and "above 10"
        // give "Gold above 10".
        channel.show(NotificationsChannel.Notification(
            id = notification.id,
            title = title,
            text = notification.priceDirectionLevel,
            ticker = "$title ${notification.priceDirectionLevel}",
            timestamp = notification.triggeredTimestamp,
            contentIntent = contentIntent
        ))
    }
}
