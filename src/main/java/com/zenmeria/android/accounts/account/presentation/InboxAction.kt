/*
 * Action that passes the view's activity to the navigator's inbox opener through a bound method
 * reference.
 */
package com.zenmeria.android.accounts.account.presentation

import com.zenmeria.android.accounts.navigation.AccountsNavigator

internal object InboxAction : (AccountsNavigator, AccountView) -> Unit {
    override fun invoke(navigatorArg: AccountsNavigator, view: AccountView) {
        view.withActivity(navigatorArg::openInbox)
    }
}
