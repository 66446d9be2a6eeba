/*
 * Posts and cancels system notifications through one fixed channel id, and creates that channel on
 * Android O and later. On O and later the builder only names the channel, and sound, lights and
 * importance come from the channel, so ensureChannel should run before show; without the channel
 * the notification is not shown. Below O the builder sets the alert sound itself. The sound URI
 * and the large icon bitmap are built lazily and reused for every notification, and the channel is
 * also handed to the Swrve settings.
 */
package com.zenmeria.android.notifications

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context.NOTIFICATION_SERVICE
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.ig.android.core.analytics.trackers.swrve.SwrveSetup
import com.ig.android.core.base.getColorFromAttribute
import com.ig.android.core.base.lazyValue
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

/**
 * Shared by the builder, the channel lookup and channel creation; changing it creates a new
 * channel, and settings the user made on the old channel no longer apply.
 */
private const val CHANNEL_ID = "ig_channel"

class NotificationsChannel @Inject internal constructor(
        private val application: Application,
        private val stringResolver: StringResolver) {

    private val notificationManager = application.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    /**
     * android.resource URI of the raw alert sound, built from the package name and the resource
     * id; used by both the pre-O builder and the channel.
     */
    private val triggeredAlertSound by lazyValue {
        Uri.parse(
                "${ContentResolver
                        .SCHEME_ANDROID_RESOURCE}://${application
                        .applicationContext.packageName}/${R.raw.triggeredalert}"
        )
    }
    /**
     * Decoded once on first use and shared by every notification shown.
     */
    private val notificationIcon by lazyValue {
        BitmapFactory.decodeResource(
                application.resources,
                R.drawable.large_notification_icon
        )
    }

    /**
     * Input for show: tag and id together identify the posted notification, so reusing both
     * replaces the earlier one; text feeds both the collapsed and the expanded big-text views.
     */
    data class Notification(
            val id: Int,
            val title: String,
            val text: String? = null,
            val ticker: String? = null,
            val timestamp: Long,
            val tag: String? = null,
            val smallIcon: Int = R.drawable.notification_icon,
            val contentIntent: PendingIntent)

    fun cancelAll() {
        notificationManager.cancelAll()
    }

    fun show(notification: Notification) {
        val builder = NotificationCompat.Builder(application, CHANNEL_ID)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
                .setAutoCancel(true)
                .setLargeIcon(notificationIcon)
                .setWhen(notification.timestamp)
                .setContentIntent(notification.contentIntent)
                .setSmallIcon(notification.smallIcon)
                .setContentTitle(notification.title)
                .setContentText(notification.text)
                .setStyle(
                        androidx.core.app.NotificationCompat
                                .BigTextStyle()
                                .bigText(notification.text)
                )
                .setTicker(notification.ticker)
        // We needn't set the sound for newer APIs since we define our
        // own channel
        if (!supportsNotificationChannels()) {
            builder.setSound(triggeredAlertSound)
        }

        notificationManager.notify(
                notification.tag,
                notification.id,
                builder.build()
        )
    }

    fun ensureChannel() {
        if (supportsNotificationChannels()) {
            // The channel is created only when it is absent, so an existing channel and any user
            // changes to it stay untouched.
            if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                createChannel()
            }
        }
    }

    /**
     * Returns null below O; on O and later it passes the channel, which is null if ensureChannel
     * has not run yet.
     */
    fun getSwrveNotificationSettings(): SwrveSetup.NotificationSettings? {
        if (!supportsNotificationChannels()) {
            return null
        }

        return SwrveSetup.NotificationSettings(
                R.drawable.notification_icon,
                R.drawable.large_notification_icon,
                notificationManager.getNotificationChannel(CHANNEL_ID)
        )
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel() {
        val notificationChannel = NotificationChannel(
                CHANNEL_ID,
                stringResolver.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.apply {
            enableLights(true)
            // The light color comes from the badgeColor theme attribute, resolved against the
            // application.
            lightColor = application.getColorFromAttribute(R.attr.badgeColor)
            enableVibration(true)

            val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            setSound(triggeredAlertSound, audioAttributes)
        }

        notificationManager.createNotificationChannel(notificationChannel)
    }

    private fun supportsNotificationChannels() =
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)

}
