/*
 * Posts a notification for an alert of unrecognised type, whose id, client and account ids,
 * message and trigger time may each be null. Each missing value has a fallback. The deeplink
 * becomes the default one unless both ids are present, and the id and timestamp fall back to the
 * current time. A tag built from the type, account id and message hash is sent with the
 * notification. The title is the app name, read once at construction.
 */
package com.zenmeria.android.notifications.strategies

import com.ig.android.core.base.time.TimeProvider
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.notifications.NotificationsChannel
import com.zenmeria.android.notifications.NotificationsClickIntentFactory
import com.zenmeria.android.notifications.R
import com.zenmeria.android.notifications.model.Notification
import com.zenmeria.android.notifications.navigation.NotificationsParsedDeeplinkProvider

import javax.inject.Inject

class UnknownNotificationStrategy @Inject constructor(
    stringResolver: StringResolver,
    private val timeProvider: TimeProvider,
    private val deeplinkProvider: NotificationsParsedDeeplinkProvider,
    private val clickIntentFactory: NotificationsClickIntentFactory,
    private val channel: NotificationsChannel
) : NotificationStrategy<Notification.UnknownNotification> {

    private val appName = stringResolver.getString(R.string.app_name)

    /**
     * Uses the id if it parses as an Int. A null id or a parse failure such as "abc" gives null,
     * and the id then falls back to the trigger timestamp, or the current time, divided by 1000
     * and narrowed to Int.
     */
    private fun getNotificationId(notification: Notification.UnknownNotification) : Int =
        try { notification.id?.toInt() } catch (e: Exception) { null }
            ?: ((notification.triggeredTimestamp ?: timeProvider.currentTimeMillis()) / 1000).toInt()

    /**
     * Joins the parts with underscores and skips null ones. The message adds its hashCode, which
     * can be negative. With type "X", account "A1" and message hash 42 the tag is "X_A1_42"; with
     * no account and no message it is just "X".
     */
    private fun getNotificationTag(notification: Notification.UnknownNotification) : String {
        val tag = StringBuilder()
        tag.append(notification.type)
        notification.accountId?.let { tag.append("_$it") }
        notification.message?.let { tag.append("_${it.hashCode()}") }
        return tag.toString()
    }

    fun postNotification(notification: Notification.UnknownNotification) {
        // The account deeplink needs both ids to be non-null; if either is missing, the default
        // deeplink is used.
        val deeplink = if (notification.clientId != null && notification.accountId != null)
            deeplinkProvider.buildDeeplink(notification.clientId, notification.accountId)
        else deeplinkProvider.buildDefaultDeeplink()
        val contentIntent = clickIntentFactory.createPendingIntent(deeplink)

        channel.show(NotificationsChannel.Notification(
            id = getNotificationId(notification),
            title = appName,
            text = notification.message,
            timestamp = notification.triggeredTimestamp ?: timeProvider.currentTimeMillis(),
            tag = getNotificationTag(notification),
            contentIntent = contentIntent
        ))
    }
}
