/*
 * One parsed alert event, with its timestamp already formatted for display.
 */
package com.ig.android.core.dealing.alerts.ls

data class AlertUpdate(
    val alertId: String,
    val isPriceAlert: Boolean,
    val timestamp: String,
    val eventType: AlertEventType
)
