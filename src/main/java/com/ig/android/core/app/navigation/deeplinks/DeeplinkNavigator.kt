/*
 * Turns a parsed Deeplink into activity launches. navigate dispatches on the deeplink's type to
 * one route per type. Most routes build a target intent from AppNavigator, put the login flags on
 * it with addDeeplinkExtras and apply addNavigationExtras. They then pass a root-then-target list
 * to startActivitiesWithBackStack. openApp instead starts a single intent directly.
 * BottomNavigationEnabledProvider decides what sits under the target for the accounts and trades
 * routes.
 */
package com.ig.android.core.app.navigation.deeplinks

import android.app.Activity
import android.content.Intent

import com.ig.android.core.app.developmentpreferences.BottomNavigationEnabledProvider
import com.ig.android.core.app.navigation.AppNavigator
import com.ig.android.core.app.navigation.addNavigationExtras
import com.ig.android.core.app.navigation.putAfterLoginExtras
import com.ig.android.core.app.navigation.startActivitiesWithBackStack
import com.ig.android.core.app.presentation.HomeActivity
import com.ig.android.core.base.HomeTabType
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.data.MarketType
import com.ig.android.core.dealing.deal.tabs.InitialScreen

import javax.inject.Inject

class DeeplinkNavigator @Inject constructor(
    private val appNavigator: AppNavigator,
    private val bottomBarEnabledProvider: BottomNavigationEnabledProvider,
) {

    /**
     * Copies only the afterLogin and afterCreateAccount flags onto the intent; the clientId and
     * accountId held in LoginInfo are not put on it. The intent is changed in place and the same
     * instance is returned, and callers here rely on the change rather than the return value.
     */
    private fun addDeeplinkExtras(intent: Intent, deeplink: Deeplink): Intent {
        intent.putAfterLoginExtras(deeplink.loginInfo.afterLogin,
            deeplink.loginInfo.afterCreateAccount)
        return intent
    }

    /**
     * With bottom navigation on, the root is HomeActivity opened on the ACCOUNT tab; otherwise it
     * is the generic app intent. Either way the accounts intent follows it and receives
     * newAccountId, which may be null.
     */
    private fun navigateToAccounts(activity: Activity, deeplink: AccountsDeeplink) {
        val homeIntent =
            when (bottomBarEnabledProvider.isBottomNavigationEnabled()) {
                true -> HomeActivity.createIntent(activity, tabType = HomeTabType.ACCOUNT)
                else -> appNavigator.appIntent(context = activity)
            }

        val accountsIntent = appNavigator.myAccountsIntent(activity, deeplink.newAccountId)
        addDeeplinkExtras(accountsIntent, deeplink)
        accountsIntent.addNavigationExtras()

        // The list is root then target, and the extras above were added only to the target, so the
        // root intent carries no after-login flags.
        startActivitiesWithBackStack(listOf(homeIntent, accountsIntent), activity)
    }

    /**
     * Builds the alerts list intent with the alertId, which the parser always fills from a
     * required query parameter, and places it after the app root.
     */
    private fun navigateToAlert(activity: Activity, deeplink: AlertDeeplink) {
        val appIntent = appNavigator.appIntent(context = activity)
        val alertsListIntent = appNavigator.alertsListIntent(activity, deeplink.alertId)
        addDeeplinkExtras(alertsListIntent, deeplink)
        alertsListIntent.addNavigationExtras()
        startActivitiesWithBackStack(listOf(appIntent, alertsListIntent), activity)
    }

    /**
     * Same shape as navigateToAlert but with the plain alerts intent and no alert id.
     */
    private fun navigateToAlerts(activity: Activity, deeplink: AlertsDeeplink) {
        val homeIntent = appNavigator.appIntent(context = activity)
        val alertsIntent = appNavigator.alertsIntent(context = activity)
        addDeeplinkExtras(alertsIntent, deeplink)
        alertsIntent.addNavigationExtras()
        startActivitiesWithBackStack(listOf(homeIntent, alertsIntent),
            activity
        )
    }

    /**
     * Reached for both the deposit and payments hosts, because the parser maps both to
     * DepositDeeplink.
     */
    private fun navigateToDeposit(activity: Activity, deeplink: DepositDeeplink) {
        val homeIntent = appNavigator.appIntent(context = activity)
        val depositIntent = appNavigator.depositIntent(activity)
        addDeeplinkExtras(depositIntent, deeplink)
        depositIntent.addNavigationExtras()
        startActivitiesWithBackStack(listOf(homeIntent, depositIntent),
            activity
        )
    }

    /**
     * Opens a deal ticket for the link's epic as a REGULAR market with DealDirection.NONE, after
     * the app root.
     */
    private fun navigateToMarket(activity: Activity, deeplink: MarketDeeplink) {
        val appIntent = appNavigator.appIntent(context = activity)
        val dealIntent = appNavigator.dealIntent(
            context = activity,
            dealTicketData = DealTicketData(
                "",
                deeplink.epic,
                MarketType.REGULAR
            ),
            dealDirection = DealDirection.NONE
        )
        addDeeplinkExtras(dealIntent, deeplink)
        dealIntent.addNavigationExtras()

        startActivitiesWithBackStack(intentList = listOf(appIntent, dealIntent),
            activity)
    }

    /**
     * Unlike navigateToMarket, this goes through initialScreenIntent with
     * InitialScreen.NEW_POSITION, using the same epic and market type.
     */
    private fun navigateToNewDeal(activity: Activity, deeplink: NewDealDeeplink) {
        val appIntent = appNavigator.appIntent(context = activity)
        val initialScreenIntent =
            appNavigator.initialScreenIntent(context = activity,
                dealTicketData = DealTicketData(
                    "",
                    deeplink.epic,
                    MarketType.REGULAR
                ),
                initialScreen = InitialScreen.NEW_POSITION)
        addDeeplinkExtras(initialScreenIntent, deeplink)
        initialScreenIntent.addNavigationExtras()
        startActivitiesWithBackStack(listOf(appIntent, initialScreenIntent),
            activity)
    }

    /**
     * Register-live links open the country and language screen after the app root.
     */
    private fun navigateToRegisterLive(activity: Activity, deeplink: RegisterLiveDeeplink) {
        val appIntent = appNavigator.appIntent(context = activity)
        val countryAndLanguageIntent = appNavigator.countryAndLanguageIntent(activity)
        addDeeplinkExtras(countryAndLanguageIntent, deeplink)
        countryAndLanguageIntent.addNavigationExtras()
        startActivitiesWithBackStack(listOf(appIntent, countryAndLanguageIntent),
            activity
        )
    }

    /**
     * When bottom navigation is enabled, no app root is added and the list holds only the trades
     * intent. Otherwise the list is the app root followed by trades. The trades intent is always
     * the last entry.
     */
    private fun navigateToTrades(activity: Activity, deeplink: TradesDeeplink) {
        val intentList = mutableListOf<Intent>()
        if (!bottomBarEnabledProvider.isBottomNavigationEnabled()) {
            intentList.add(appNavigator.appIntent(context = activity))
        }
        val tradesIntent = appNavigator.tradesIntent(context = activity)
        addDeeplinkExtras(tradesIntent, deeplink)
        tradesIntent.addNavigationExtras()
        intentList.add(tradesIntent)
        startActivitiesWithBackStack(intentList, activity)
    }

    /**
     * Starts the app intent on its own with activity.startActivity rather than through
     * startActivitiesWithBackStack, and the login flags still go on it. Parser fallbacks end up
     * here too, because they are OpenAppDeeplink values.
     */
    private fun openApp(activity: Activity, deeplink: Deeplink) {
        val appIntent = appNavigator.appIntent(context = activity)
        addDeeplinkExtras(appIntent, deeplink)
        activity.startActivity(appIntent)
    }

    /**
     * Dispatches on the concrete type. For example, the parser turns a uri with an unknown host
     * into an OpenAppDeeplink with Source.INTERNAL, and that value is routed to openApp.
     */
    fun navigate(activity: Activity, deeplink: Deeplink) {
        when (deeplink) {
            is RegisterLiveDeeplink -> navigateToRegisterLive(activity, deeplink)
            is AlertDeeplink -> navigateToAlert(activity, deeplink)
            is AlertsDeeplink -> navigateToAlerts(activity, deeplink)
            is DepositDeeplink -> navigateToDeposit(activity, deeplink)
            is NewDealDeeplink -> navigateToNewDeal(activity, deeplink)
            is MarketDeeplink -> navigateToMarket(activity, deeplink)
            is OpenAppDeeplink -> openApp(activity, deeplink)
            is TradesDeeplink -> navigateToTrades(activity, deeplink)
            is AccountsDeeplink -> navigateToAccounts(activity, deeplink)
        }
    }
}
