package com.zenmeria.android.accounts.navigation

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ig.android.core.base.tracking.RegistrationSource

/**
 * Navigation entry points into other features; the host app supplies the targets.
 */
interface AccountsNavigator {
    fun openAccountDetails(context: Context)
    fun openWebPage(context: Context, name: String, url: String)
    fun openHelp(context: Context)
    fun openSecurity(context: Context)
    fun openProfile(context: Context)
    fun openNotifications(context: Context)
    fun openFunding(context: Context)
    fun openTransfers(context: Context)
    fun openStatements(context: Context)
    fun openDocuments(context: Context)
    fun openTaxes(context: Context)
    fun openSettings2(context: Context)
    fun openAlerts(context: Context)
    fun openAlertsList(context: Context)
    fun openBalances(context: Context)
    fun openDeals(context: Context)
    fun openTransactions(context: Context)
    fun openHistory(context: Context)
    fun openSettings(context: Context)
    /**
     * Takes a FragmentActivity, unlike the other entries, which accept any Context.
     */
    fun openAddableAccounts(context: FragmentActivity)
    fun openRegistration(context: Context, source: RegistrationSource)
}
