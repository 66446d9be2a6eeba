/*
 * Builds deeplink strings for notifications in three ways: from client and account ids, from those
 * ids plus an extra value, or as a default.
 */
package com.zenmeria.android.notifications.navigation

interface NotificationsParsedDeeplinkProvider {
    fun buildDeeplink(clientId: String, accountId: String) : String
    fun buildDeeplinkWithValue(clientId: String, accountId: String, value: String) : String
    fun buildDefaultDeeplink(): String
}
