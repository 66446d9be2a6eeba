/*
 * Wraps the navigator's intent for a deeplink in a PendingIntent that starts an activity. With the
 * defaults, every call uses request code 1 with FLAG_CANCEL_CURRENT, so a matching earlier pending
 * intent is cancelled. Older notifications can then stop opening unless a distinct request code is
 * passed.
 */
package com.zenmeria.android.notifications

import android.app.PendingIntent
import android.content.Context
import com.zenmeria.android.notifications.navigation.NotificationsNavigator
import javax.inject.Inject

class NotificationsClickIntentFactory @Inject constructor(
        private val context: Context,
        private val notificationsNavigator: NotificationsNavigator) {

    fun createPendingIntent(
            deeplink: String,
            requestCode: Int = 1,
            flags: Int = PendingIntent.FLAG_CANCEL_CURRENT
    ): PendingIntent =
            PendingIntent.getActivity(
                    context,
                    requestCode,
                    notificationsNavigator
                            .createNotificationIntent(context, deeplink),
                    flags
            )

}
