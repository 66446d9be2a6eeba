/*
 * Contract for the parent fragment that sets the visible switch's state.
 */
package com.zenmeria.android.accounts.account.presentation

interface BiometricSwitcherContainer {
    fun setSwitcherAvailable(available: Boolean)
    fun setSwitcherChecked(checked: Boolean)
}
