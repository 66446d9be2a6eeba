/*
 * Posts an indicator alert as a notification. It builds a deeplink from the alert's client and
 * account ids, wraps it in a pending intent through the click-intent factory, and hands the result
 * to the notifications channel. The title is the app name, read once when the strategy is built.
 */
package com.zenmeria.android.notifications.strategies

import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.notifications.NotificationsChannel
import com.zenmeria.android.notifications.NotificationsClickIntentFactory
import com.zenmeria.android.notifications.R
import com.zenmeria.android.notifications.model.Notification
import com.zenmeria.android.notifications.navigation.NotificationsParsedDeeplinkProvider

import javax.inject.Inject

class IndicatorAlertNotificationStrategy @Inject constructor(
    stringResolver: StringResolver,
    private val deeplinkProvider: NotificationsParsedDeeplinkProvider,
    private val clickIntentFactory: NotificationsClickIntentFactory,
    private val channel: NotificationsChannel
) : NotificationStrategy<Notification.IndicatorAlertNotification> {

    /**
     * Resolved once at construction, so every alert posted by this instance has the same title.
     */
    private val appName = stringResolver.getString(R.string.app_name)

    fun postNotification(notification: Notification.IndicatorAlertNotification) {
        // The id comes from the trigger timestamp. The Long is divided by 1000 before it is
        // narrowed to Int.
        val id = (notification.triggeredTimestamp / 1000).toInt()
        // Only the deeplink is passed here, unlike the price alert strategy, which also passes the
        // notification id.
        val contentIntent = clickIntentFactory.createPendingIntent(deeplinkProvider
            .buildDeeplink(notification.clientId, notification.accountId))
        channel.show(NotificationsChannel.Notification(
            id = id,
            title = appName,
            text = notification.message,
            timestamp = notification.triggeredTimestamp,
            contentIntent = contentIntent
        ))
    }
}
