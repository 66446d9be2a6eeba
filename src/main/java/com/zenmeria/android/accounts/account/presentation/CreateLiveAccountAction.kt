/*
 * Action that opens registration tagged with the menu source, run through the view's activity so
 * the navigator receives a FragmentActivity as its context.
 */
package com.zenmeria.android.accounts.account.presentation

import androidx.fragment.app.FragmentActivity
import com.ig.android.core.base.tracking.RegistrationSource
import com.zenmeria.android.accounts.navigation.AccountsNavigator

internal object CreateLiveAccountAction : (AccountsNavigator, AccountView) -> Unit {
    override fun invoke(navigatorArg: AccountsNavigator, view: AccountView) {
        view.withActivity { context: FragmentActivity ->
            navigatorArg.openRegistration(context, RegistrationSource.MENU)
        }
    }
}
