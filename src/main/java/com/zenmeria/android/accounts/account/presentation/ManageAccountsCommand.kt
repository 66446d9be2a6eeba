/*
 * Opens the "my accounts" screen by passing the navigator's openMyAccounts as a callback to the
 * view's withActivity.
 */
package com.zenmeria.android.accounts.account.presentation

import com.zenmeria.android.accounts.navigation.AccountsNavigator

internal object ManageAccountsCommand : Function2<AccountsNavigator, AccountView, Unit> {
    override fun invoke(navigator: AccountsNavigator, view: AccountView) {
        view.withActivity(navigator::openMyAccounts)
    }
}
