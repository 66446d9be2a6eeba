/*
 * Request body for the push-notification settings update, which Jackson serializes under the
 * annotated getter keys.
 */
package com.zenmeria.android.notifications.gateway

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Style defaults to the single entry NOTIFICATION when the caller omits it.
 */
data class NotificationRequest(
    @get:JsonProperty("pushNotificationHandle") val pushNotificationHandle: String?,
    @get:JsonProperty("pushNotificationEnabled") val pushNotificationEnabled: Boolean,
    @get:JsonProperty("pushNotificationStyle") val pushNotificationStyle: List<String> = listOf("NOTIFICATION")
)
