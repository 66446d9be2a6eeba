/*
 * Lists the calls the presenter makes to drive the settings screen: enabling and checking toggles,
 * setting the initial-screen summary, opening screens and dialogs, and requesting an activity
 * restart after theme changes.
 */
package com.zenmeria.android.accounts.account.presentation

interface SettingsView {

    fun setEnableAlertsEnabled(editable: Boolean)

    fun setEnableAlertsChecked(enabled: Boolean)

    fun openDealSettings()

    fun setInitialScreenSummary(resId: Int)

    fun showSetInitialScreenSheet()

    fun setOrderSummariesPending(pending: Boolean)

    fun showServiceConnectionError()

    fun setOrderSummariesEnabled(enabled: Boolean)

    fun setOrderSummariesChecked(checked: Boolean)

    fun setDealSettingsEnabled(enabled: Boolean)

    fun setCompactModeEnabled(enabled: Boolean)

    fun setCompactModeChecked(value: Boolean)

    fun setDarkModeChecked(value: Boolean)

    fun showNoInternetDialog()

    fun restartActivity()

}
