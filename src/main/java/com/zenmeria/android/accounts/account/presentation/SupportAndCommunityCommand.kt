/*
 * Opens support and community by passing the navigator's openSupportAndCommunity as a callback to
 * the view's withActivity.
 */
package com.zenmeria.android.accounts.account.presentation

import com.zenmeria.android.accounts.navigation.AccountsNavigator

internal object SupportAndCommunityCommand : Function2<AccountsNavigator, AccountView, Unit> {
    override fun invoke(navigator: AccountsNavigator, view: AccountView) {
        view.withActivity(navigator::openSupportAndCommunity)
    }
}
