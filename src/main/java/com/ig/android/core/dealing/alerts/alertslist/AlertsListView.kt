/*
 * Callbacks through which the presenter drives the alert list screen's content, progress and error
 * states.
 */
package com.ig.android.core.dealing.alerts.alertslist

import com.ig.android.core.dealing.alerts.model.AlertModel

interface AlertsListView {

    fun showAlerts(alerts: List<AlertModel>, canBeDeleted: Boolean)
    fun showInspiration()
    fun hideInspiration()
    fun showProgress(visible: Boolean)
    fun showError()
    fun hideError()
    fun showErrorDialog()

}
