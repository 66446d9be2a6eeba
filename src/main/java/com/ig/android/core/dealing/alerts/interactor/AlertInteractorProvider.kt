/*
 * Picks the interactor for an alert mode: edit mode gets an edit interactor already holding the
 * alert's id, and every other mode gets a create interactor.
 */
package com.ig.android.core.dealing.alerts.interactor

import com.ig.android.core.dealing.alerts.presentation.AlertMode
import javax.inject.Inject
import javax.inject.Provider

internal class AlertInteractorProvider @Inject constructor(
    private val createAlertInteractor: Provider<CreateAlertInteractor>,
    private val editAlertInteractor: Provider<EditAlertInteractor>
) {
    fun getInteractor(alertMode: AlertMode): AlertInteractor {
        return if (alertMode is AlertMode.EditAlertMode) {
            // The id is set here because the edit interactor's submitAlert reads it.
            editAlertInteractor.get().apply { setAlertId(alertMode.data.id) }
        } else {
            createAlertInteractor.get()
        }
    }
}
