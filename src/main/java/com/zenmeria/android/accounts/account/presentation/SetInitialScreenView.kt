/*
 * Contract the presenter uses to list the screens, mark the saved one and close the sheet.
 */
package com.zenmeria.android.accounts.account.presentation

import com.zenmeria.android.accounts.settings.Screen

interface SetInitialScreenView {
    fun showSelected(screen: Screen)
    fun showOptions(options: Array<Screen>)
    fun dismiss()
}
