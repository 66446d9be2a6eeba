/*
 * Shows the logout dialog by passing the navigator's showLogoutDialog as a callback to the view's
 * withActivity.
 */
package com.zenmeria.android.accounts.account.presentation

import com.zenmeria.android.accounts.navigation.AccountsNavigator

internal object LogoutCommand : Function2<AccountsNavigator, AccountView, Unit> {
    override fun invoke(navigator: AccountsNavigator, view: AccountView) {
        view.withActivity(navigator::showLogoutDialog)
    }
}
