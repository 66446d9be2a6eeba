package com.ig.android.core.dealing.alerts.ls

import com.ig.android.core.base.time.DateFormatProvider
import javax.inject.Inject

/**
 * Maps message to Alert update.
 */
class AlertLsUpdateMapper @Inject constructor(private val dateFormatProvider: DateFormatProvider) {

    // Returns the value of the first "|"-separated "name=value" entry that contains the key.
    private fun extractField(message: String, key: String): String? {
        // Matching uses contains, not equality, so a key that appears inside another entry's text
        // can match first; get(1) throws when the matched entry has no "=".
        return message.split("|")
                .firstOrNull { entry ->
                    entry.contains(key)
                }?.split("=")?.get(1)
    }

    private fun formatTimestamp(timeStamp: String?): String? {
        // A missing or non-numeric timestamp gives null instead of throwing.
        return dateFormatProvider.dateTimeSeconds.format(timeStamp?.toLongOrNull() ?: return null)
    }

    fun isUpdateValid(updateMsg: String): Boolean {

        // An update must contain "ALU" and carry both alertId and alertType before anything else
        // is checked.
        if (!updateMsg.contains("ALU") || extractField(updateMsg, "alertId") == null ||
                extractField(updateMsg, "alertType") == null) {
            return false
        }

        val eventType = extractField(updateMsg, "eventType")

        val parsedEventType = if (eventType != null) {
            try {
                AlertEventType.valueOf(eventType)
            } catch (e: Exception) {
                AlertEventType.NONE
            }
        } else {
            AlertEventType.NONE
        }

        // Only TRIGGERED or EXPIRED with a numeric timestamp is valid; this is what keeps the !! calls in
        // map from failing.
        return !(parsedEventType == AlertEventType.NONE || extractField(updateMsg, "timestamp")?.toLongOrNull() == null)

    }

    /**
     * Call only after isUpdateValid returns true, or the !! lookups may throw.
     */
    fun map(updateMsg: String): AlertUpdate {
        val alertId = extractField(updateMsg, "alertId")!!
        val alertType = extractField(updateMsg, "alertType")
        val eventType = extractField(updateMsg, "eventType")
        val timestamp = extractField(updateMsg, "timestamp")

        // Any alertType other than "PRICE_ALERT" maps to false.
        val isPriceAlert = alertType == "PRICE_ALERT"

        val parsedEventType = if (eventType != null) {
            try {
                AlertEventType.valueOf(eventType)
            } catch (e: Exception) {
                AlertEventType.NONE
            }
        } else {
            AlertEventType.NONE
        }

        // Non-null because isUpdateValid checks that the timestamp is present and numeric.
        val formattedTimestamp = formatTimestamp(timestamp)!!

        return AlertUpdate(alertId, isPriceAlert, formattedTimestamp, parsedEventType)

    }

}
