/*
 * Opens the alerts list by passing the navigator's openAlertsList as a callback to the view's
 * withActivity.
 */
package com.zenmeria.android.accounts.account.presentation

import com.zenmeria.android.accounts.navigation.AccountsNavigator

internal object AlertsCommand : Function2<AccountsNavigator, AccountView, Unit> {
    override fun invoke(navigator: AccountsNavigator, view: AccountView) {
        view.withActivity(navigator::openAlertsList)
    }
}
