/*
 * Calls the presenter makes on its screen for switch state and dialogs.
 */
package com.zenmeria.android.accounts.account.presentation

interface BiometricSettingsView {
    fun setAvailable(available: Boolean)
    fun setSwitchChecked(checked: Boolean)
    fun showReloginDialog()
    fun showRemoveBiometricDialog()
    fun showLockedError()
    fun showGenericError()
}
