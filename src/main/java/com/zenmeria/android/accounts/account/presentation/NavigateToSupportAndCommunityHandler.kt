/*
 * Opens the support and community screen by handing navigator::openSupportAndCommunity to
 * view.withActivity; a stateless singleton called like a (navigator, view) function.
 */
package com.zenmeria.android.accounts.account.presentation

import com.zenmeria.android.accounts.navigation.AccountsNavigator

internal object NavigateToSupportAndCommunityHandler : (AccountsNavigator, AccountView) -> Unit {

    override fun invoke(navigator: AccountsNavigator, view: AccountView) {
        view.withActivity(navigator::openSupportAndCommunity)
    }
}
