/*
 * Callbacks a preference screen implements so PreferencesController can bind listeners, set
 * controls and show dialogs.
 */
package com.ig.android.core.dealing.settings.presentation

import com.ig.android.core.dealing.settings.network.interactor.DealPreference

interface PreferencesView {
    fun bindPreferenceListeners()
    fun updatePreference(preference: DealPreference, enabled: Boolean)
    fun showNoInternetDialog()
    fun showErrorDialog()
}
