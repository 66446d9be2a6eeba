/*
 * Action that passes the view's activity to the navigator's feature flags opener through a bound
 * method reference.
 */
package com.zenmeria.android.accounts.account.presentation

import com.zenmeria.android.accounts.navigation.AccountsNavigator

internal object FeatureFlagsAction : (AccountsNavigator, AccountView) -> Unit {
    override fun invoke(navigatorArg: AccountsNavigator, view: AccountView) {
        view.withActivity(navigatorArg::openFeatureFlags)
    }
}
