package com.ig.android.core.dealing.alerts.alertslist

/**
 * Abstraction for notification updates.
 */
interface AlertsNotificationsChannel {
    /**
     * Acknowledge new notifications.
     */
    fun acknowledge()
}
