/*
 * Screen side of the addable accounts list, driven by its presenter's request callbacks.
 */
package com.zenmeria.android.accounts.addaccount.presentation

import com.zenmeria.android.accounts.addaccount.AddableAccount

interface AddableAccountsView {
    fun setProgressVisible(visible: Boolean)
    fun showAccounts(accounts: List<AddableAccount>)
    fun showError()
}
