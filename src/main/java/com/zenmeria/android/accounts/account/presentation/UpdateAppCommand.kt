/*
 * Starts an app update through the view's startAppUpdate, leaving the supplied navigator unused.
 */
package com.zenmeria.android.accounts.account.presentation

import com.zenmeria.android.accounts.navigation.AccountsNavigator

internal object UpdateAppCommand : Function2<AccountsNavigator, AccountView, Unit> {
    override fun invoke(navigator: AccountsNavigator, view: AccountView) = view.startAppUpdate()
}
