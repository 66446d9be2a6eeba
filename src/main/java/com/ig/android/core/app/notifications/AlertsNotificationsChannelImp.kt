/*
 * Implements AlertsNotificationsChannel so that acknowledging alerts calls cancelAll on the
 * injected NotificationsChannel.
 */
package com.ig.android.core.app.notifications

import com.ig.android.core.dealing.alerts.alertslist.AlertsNotificationsChannel
import com.zenmeria.android.notifications.NotificationsChannel
import javax.inject.Inject

class AlertsNotificationsChannelImp @Inject constructor(
    private val notificationsChannel: NotificationsChannel
) : AlertsNotificationsChannel {

    override fun acknowledge() {
        notificationsChannel.cancelAll()
    }
}
