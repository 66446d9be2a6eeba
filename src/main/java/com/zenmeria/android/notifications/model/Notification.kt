/*
 * Sealed hierarchy of notification payloads, so a when over Notification covers exactly three
 * kinds. In each kind, the JSON key triggeredTimeStamp maps to the property triggeredTimestamp.
 */
package com.zenmeria.android.notifications.model

import com.fasterxml.jackson.annotation.JsonProperty

sealed class Notification {

    /**
     * Only message may be null; id is an Int here, unlike UnknownNotification's String id.
     */
    data class PriceAlertNotification(
            @JsonProperty("id") val id: Int,
            @JsonProperty("type") val type: NotificationType,
            @JsonProperty("message") val message: String?,
            @JsonProperty("triggeredTimeStamp") val triggeredTimestamp: Long,
            @JsonProperty("marketAndPeriod") val marketAndPeriod: String,
            @JsonProperty("epic") val epic: String,
            @JsonProperty("priceDirectionLevel") val priceDirectionLevel: String,
            @JsonProperty("accountId") val accountId: String,
            @JsonProperty("clientId") val clientId: String    ) : Notification()

    /**
     * Has no id, epic or market fields; only message may be null.
     */
    data class IndicatorAlertNotification(
            @JsonProperty("accountId") val accountId: String,
            @JsonProperty("clientId") val clientId: String,
            @JsonProperty("triggeredTimeStamp") val triggeredTimestamp: Long,
            @JsonProperty("type") val type: NotificationType,
            @JsonProperty("message") val message: String?
    ): Notification()

    /**
     * Every field is nullable with a null default, so it can be built from partial data; type
     * stays a String, so values outside NotificationType fit.
     */
    data class UnknownNotification(
            @JsonProperty("id") val id: String? = null,
            @JsonProperty("type") val type: String? = null,
            @JsonProperty("message") val message: String? = null,
            @JsonProperty("accountId") val accountId: String? = null,
            @JsonProperty("clientId") val clientId: String? = null,
            @JsonProperty("triggeredTimeStamp") val triggeredTimestamp: Long? = null
    ): Notification()
}
