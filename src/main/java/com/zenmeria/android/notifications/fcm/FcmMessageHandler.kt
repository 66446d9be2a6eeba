/*
 * Forwards FCM data messages to the notifications interactor, but only while notifications are
 * enabled in settings.
 */
package com.zenmeria.android.notifications.fcm

import com.zenmeria.android.notifications.NotificationsInteractor
import com.zenmeria.android.notifications.NotificationsSettings
import javax.inject.Inject

class FcmMessageHandler @Inject constructor(
        private val interactor: NotificationsInteractor,
        private val settings: NotificationsSettings
    ) {

    fun handleDataMessage(data: Map<String, String>?) {
        // The enabled setting is checked before anything else, so disabled users never reach the
        // interactor.
        if (settings.isEnabled().not() || data == null) {
            return
        }

        val payload = data.get("payload")

        // Only a present, non-blank "payload" entry is forwarded; a missing or whitespace-only
        // value is dropped silently.
        if (payload.isNullOrBlank().not()) {
            interactor.handlePayload(payload!!)
        }
    }

    fun clearNotifications() = interactor.clearMissedNotifications()
}
