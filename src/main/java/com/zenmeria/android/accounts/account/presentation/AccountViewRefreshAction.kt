/*
 * Account view action that ignores its navigator and only asks the view to start an app update.
 */
package com.zenmeria.android.accounts.account.presentation

import com.zenmeria.android.accounts.navigation.AccountsNavigator

internal object AccountViewRefreshAction : (AccountsNavigator, AccountView) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") navigatorArg: AccountsNavigator,
        view: AccountView
    ) {
        view.startAppUpdate()
    }
}
