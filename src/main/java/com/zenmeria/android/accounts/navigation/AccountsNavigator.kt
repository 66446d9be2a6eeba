/*
 * Navigation contract the accounts screens call to open other destinations. Each method takes the
 * Context used to start the destination, and this interface holds no implementation.
 */
package com.zenmeria.android.accounts.navigation

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ig.android.core.base.tracking.RegistrationSource

interface AccountsNavigator {
    fun openSettings(context: Context)
    /**
     * The only destination here that takes a page name and a url as well as the context.
     */
    fun openWebPage(context: Context, name: String, url: String)
    fun openFeatureFlags(context: Context)
    fun openNews(context: Context)
    fun openDepositDemo(context: Context)
    fun openSupportAndCommunity(context: Context)
    fun openEconomicCalendar(context: Context)
    fun openSignalsCentre(context: Context)
    fun openDeposit(context: Context)
    fun openPaymentMethods(context: Context)
    fun openMyAccounts(context: Context)
    fun openAddableAccounts(context: Context)
    fun openTransferFunds(context: Context)
    fun openAlertsList(context: Context)
    fun openInbox(context: Context)
    fun openDeals(context: Context)
    fun openDealSettings(context: Context)
    fun openHistory(context: Context)
    fun openSippPayments(context: Context)
    /**
     * Requires a FragmentActivity rather than a plain Context, so callers need an activity to show
     * the dialog.
     */
    fun showLogoutDialog(context: FragmentActivity)
    /**
     * Also takes a RegistrationSource, which it passes on to the implementation.
     */
    fun openRegistration(context: Context, source: RegistrationSource)
}
