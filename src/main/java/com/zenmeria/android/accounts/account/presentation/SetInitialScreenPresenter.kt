/*
 * Holds at most one SetInitialScreenView, from attach until clearView. On attach it shows every
 * Screen value and the stored choice for the current accountId. Saving writes the new choice to
 * AccountPreferenceStorage under that accountId.
 */
package com.zenmeria.android.accounts.account.presentation

import com.zenmeria.android.accounts.account.model.AccountInfoProvider
import com.zenmeria.android.accounts.settings.AccountPreferenceStorage
import com.zenmeria.android.accounts.settings.Screen
import javax.inject.Inject

class SetInitialScreenPresenter @Inject constructor(
    private val accountPreferenceStorage: AccountPreferenceStorage,
    private val accountInfoProvider: AccountInfoProvider
) {
    private var view: SetInitialScreenView? = null

    fun clearView() {
        view = null
    }

    fun attach(view: SetInitialScreenView) {
        this.view = view
        view.showOptions(Screen.values())
        // initialScreenProvider returns a function, which is called at once to get the stored
        // screen.
        view.showSelected(accountPreferenceStorage.initialScreenProvider(accountInfoProvider.accountId)())
    }

    fun saveScreen(screen: Screen) {
        accountPreferenceStorage.setInitialScreen(screen, accountInfoProvider.accountId)
        // If the view was already cleared, dismiss is skipped, but the choice is still saved.
        view?.dismiss()
    }

    fun close() {
        view?.dismiss()
    }
}
