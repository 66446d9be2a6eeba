/*
 * Lists what the account screen must offer its presenter: navigation items, the header, withdrawal
 * state, app update actions and activity access.
 */
package com.zenmeria.android.accounts.account.presentation

import androidx.fragment.app.FragmentActivity

interface AccountView {

    fun displayNavigationItems(items: List<NavigationItem>)

    fun installAppUpdate()

    fun startAppUpdate()

    fun withActivity(block: (FragmentActivity) -> Unit)

    fun setWithdrawalAvailable(available: Boolean)

    fun showAccountHeader(accountName: String, accountNumber: String)

}
