/*
 * Opens the news screen by handing navigator::openNews to view.withActivity, so the navigator
 * receives the activity the view supplies.
 */
package com.zenmeria.android.accounts.account.presentation

import com.zenmeria.android.accounts.navigation.AccountsNavigator

internal object NavigateToNewsHandler : (AccountsNavigator, AccountView) -> Unit {

    override fun invoke(navigator: AccountsNavigator, view: AccountView) {
        view.withActivity(navigator::openNews)
    }
}
