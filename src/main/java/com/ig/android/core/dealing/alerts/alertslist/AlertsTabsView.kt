/*
 * View contract the tab presenter uses for titles and the badge.
 */
package com.ig.android.core.dealing.alerts.alertslist

interface AlertsTabsView {
    fun showTitle(title: String)
    fun resetBadge()
}
