/*
 * Holds the single UPDATE field that alert stream subscriptions request, builds the item name from
 * an id, and reads that field's string from each item update.
 */
package com.ig.android.core.dealing.alerts.ls

import com.ig.android.core.base.getStringValueOrEmpty
import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.StreamerItemUpdate
import javax.inject.Inject

/**
 * Subscription Details for alert events.
 */
internal class AlertLsUpdateSubscriptionDetails @Inject constructor() {

    companion object {
        private val UPDATE_FIELD = Field("UPDATE")
    }

    val fields: Array<Field> = arrayOf(UPDATE_FIELD)

    fun parseItem(update: StreamerItemUpdate): String {
        return update.getStringValueOrEmpty(UPDATE_FIELD)
    }

    fun buildItemName(clientId: String): String {
        // The id replaces %s in the fixed template.
        return String.format("M___.MG|%s-ACTION", clientId)
    }

}
