/*
 * Opens the addable-accounts screen by passing the navigator's openAddableAccounts as a callback
 * to the view's withActivity.
 */
package com.zenmeria.android.accounts.account.presentation

import com.zenmeria.android.accounts.navigation.AccountsNavigator

internal object AddAccountCommand : Function2<AccountsNavigator, AccountView, Unit> {
    override fun invoke(navigator: AccountsNavigator, view: AccountView) {
        view.withActivity(navigator::openAddableAccounts)
    }
}
