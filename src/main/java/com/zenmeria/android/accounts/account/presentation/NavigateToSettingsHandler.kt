/*
 * Opens settings by handing navigator::openSettings to view.withActivity; a stateless singleton
 * that is called like a (navigator, view) function.
 */
package com.zenmeria.android.accounts.account.presentation

import com.zenmeria.android.accounts.navigation.AccountsNavigator

internal object NavigateToSettingsHandler : (AccountsNavigator, AccountView) -> Unit {

    override fun invoke(navigator: AccountsNavigator, view: AccountView) {
        view.withActivity(navigator::openSettings)
    }
}
