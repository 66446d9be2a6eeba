/*
 * Tells the alert screen whether to create a new alert or edit an existing one, carrying that
 * alert's data.
 */
package com.ig.android.core.dealing.alerts.presentation

import com.ig.android.core.dealing.alerts.model.AlertDetailsModel

sealed class AlertMode {

    object CreateAlertMode : AlertMode()

    class EditAlertMode(val data: AlertDetailsModel) : AlertMode()

}
