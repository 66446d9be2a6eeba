/*
 * Turns a tapped account into a navigator call that opens its form URL as a web page, titled with
 * the account's title resource resolved to text.
 */
package com.zenmeria.android.accounts.addaccount.presentation

import android.content.Context
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.accounts.addaccount.AddableAccount
import com.zenmeria.android.accounts.navigation.AccountsNavigator
import javax.inject.Inject

/**
 * A card of an account type; tapping it opens that type's application form.
 */
class AddableAccountItemPresenter @Inject constructor(
        private val navigator: AccountsNavigator,
        private val stringResolver: StringResolver
) {
    fun onAccountClicked(context: Context, account: AddableAccount) {
        navigator.openWebPage(context, stringResolver.getString(account.titleRes), account.formUrl)
    }
}
