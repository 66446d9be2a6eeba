/*
 * Forwards view events to PreferencesController for the force-open value and show-force-open
 * preferences, attaching them in that order.
 */
package com.ig.android.core.dealing.settings.presentation

import com.ig.android.core.dealing.settings.network.interactor.DealPreference
import javax.inject.Inject

class NetOffForceOpenPresenter @Inject constructor(private val preferencesController: PreferencesController) {

    fun attach(view: PreferencesView) {
        view.bindPreferenceListeners()
        // Listeners are bound before the controller pushes values, so the presenter is ready
        // before any change event.
        preferencesController.attach(view, DealPreference.FORCE_OPEN_VALUE, DealPreference.SHOW_FORCE_OPEN)
    }

    fun setForceOpenValue(value: Boolean) {
        preferencesController.setPreference(DealPreference.FORCE_OPEN_VALUE, value)
    }

    fun detach() {
        preferencesController.detach()
    }

    fun setShowForceOpen(value: Boolean) {
        preferencesController.setPreference(DealPreference.SHOW_FORCE_OPEN, value)
    }
}
