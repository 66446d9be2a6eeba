/*
 * Opens the history screen by handing the navigator's openHistory to the view's withActivity.
 */
package com.zenmeria.android.accounts.account.presentation

import com.zenmeria.android.accounts.navigation.AccountsNavigator

internal object HistoryCommand : Function2<AccountsNavigator, AccountView, Unit> {
    override fun invoke(navigator: AccountsNavigator, view: AccountView) {
        view.withActivity(navigator::openHistory)
    }
}
