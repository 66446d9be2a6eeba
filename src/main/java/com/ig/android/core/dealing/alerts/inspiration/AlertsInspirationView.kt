/*
 * Calls the presenter makes to steer the alerts inspiration screen.
 */
package com.ig.android.core.dealing.alerts.inspiration

interface AlertsInspirationView {
    fun openAlertsSettings()

    fun setAlertsSettingsVisible(visible: Boolean)

    fun showInspirations(show: Boolean)
}
