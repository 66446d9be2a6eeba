/*
 * Turns a JSON push payload into a notification model in two passes: first it reads only the type
 * field, then it reads the whole payload again as the matching subclass. Any exception is logged
 * and yields an empty unknown notification, so parse errors do not reach the caller.
 */
package com.zenmeria.android.notifications

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.ObjectMapper
import com.zenmeria.android.notifications.model.Notification
import com.zenmeria.android.notifications.model.NotificationType
import javax.inject.Inject
import timber.log.Timber

class NotificationPayloadParser @Inject constructor(private val objectMapper: ObjectMapper) {

    fun parse(payload: String): Notification =
            try {
                // A missing or null type field falls through to the unknown branch.
                when (objectMapper.readValue(payload, ReceivedType::class.java).type) {
                    NotificationType.PRICE_ALERT -> objectMapper.readValue(payload, Notification.PriceAlertNotification::class.java)
                    NotificationType.INDICATOR_ALERT -> objectMapper.readValue(payload, Notification.IndicatorAlertNotification::class.java)
                    else -> objectMapper.readValue(payload, Notification.UnknownNotification::class.java)
                }
            } catch (e: Exception) {
                Timber.e(e, "Cannot handle notification: $payload")
                Notification.UnknownNotification()
            }

    private data class ReceivedType(
            @param:JsonProperty("type") val type: NotificationType?
    )

}
