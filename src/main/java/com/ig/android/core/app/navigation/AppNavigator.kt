/*
 * AppNavigator is an application-scoped object that implements many feature navigator interfaces.
 * Each request becomes an Intent started from the given Context or Activity, or a logging-in or
 * logout fragment shown on a FragmentActivity. Most methods build an intent with the target
 * activity's factory and pass it to the private startIntent extension. A few pick the target from
 * injected state: account type, the floating deal screen setting, the bottom navigation flag,
 * development preferences or the demo-form A/B group. Intents from startIntentInNewTask, appIntent
 * and createNotificationIntent get CLEAR_TASK plus NEW_TASK, so the existing back stack is
 * dropped.
 */
package com.ig.android.core.app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.ig.android.core.app.RefreshingActivity
import com.ig.android.core.app.developmentpreferences.BottomNavigationEnabledProvider
import com.ig.android.core.app.developmentpreferences.DevelopmentPreferences
import com.ig.android.core.app.developmentpreferences.presentation.DevelopmentPreferencesActivity
import com.ig.android.core.app.di.DepositIntent
import com.ig.android.core.app.featureflags.presentation.FeatureFlagsActivity
import com.ig.android.core.app.navigation.deeplinks.DeeplinkRedirectActivity
import com.ig.android.core.app.presentation.HomeActivity
import com.ig.android.core.app.presentation.WatchlistActivity
import com.ig.android.core.app.settings.SettingsActivity
import com.ig.android.core.app.tracking.DemoFormAbTestGroupResolver
import com.ig.android.core.base.AccountType
import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.base.HomeTabType
import com.ig.android.core.base.locale.AccountCreationSettings
import com.ig.android.core.base.tracking.RegistrationSource
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.alerts.alertslist.AlertsListActivity
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.data.TurbosDirection
import com.ig.android.core.dealing.deal.chart.presentation.FullscreenAnonymousChartActivity
import com.ig.android.core.dealing.deal.chart.presentation.FullscreenDealingChartActivity
import com.ig.android.core.dealing.deal.marketdetails.MarketContainerActivity
import com.ig.android.core.dealing.deal.mtf.MtfMarketContainerActivity
import com.ig.android.core.dealing.deal.mtf.deal.MtfDealContainerActivity
import com.ig.android.core.dealing.deal.tabs.ContingentOrdersData
import com.ig.android.core.dealing.deal.tabs.DealingContainerActivity
import com.ig.android.core.dealing.deal.tabs.InitialScreen
import com.ig.android.core.dealing.history.presentation.HistorySelectionActivity
import com.ig.android.core.dealing.navigation.DealingNavigator
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationKey
import com.ig.android.core.dealing.trades.TradesActivity
import com.ig.android.core.session.presentation.CreateDemoAccountActivity
import com.ig.android.core.session.presentation.LoggingInFragment
import com.ig.android.core.session.presentation.LoginActivity
import com.ig.android.core.session.presentation.LogoutDialogFragment
import com.ig.android.core.session.presentation.SessionNavigator
import com.ig.android.core.session.presentation.simplifieddemoform.SimplifiedDemoFormActivity
import com.ig.android.core.session.refresh.SessionRefresherView
import com.ig.legacy.android.ui.screen.documentupload.NonDynamicKycActivity
import com.ig.legacy.android.ui.screen.signals.SignalsDealingScreenActivity
import com.ig.legacy.economiccalendar.EconomicCalendarActivity
import com.ig.legacy.inbox.InboxMessagesActivity
import com.ig.legacy.myaccounts.presentation.MyAccountsActivity
import com.ig.legacy.navigation.LegacyFeaturesNavigator
import com.ig.legacy.passwordreset.android.presentation.PasswordResetActivity
import com.zenmeria.android.accounts.account.model.AccountInfoProvider
import com.zenmeria.android.accounts.addaccount.presentation.AddableAccountsActivity
import com.zenmeria.android.accounts.navigation.AccountsNavigator
import com.zenmeria.android.markets.liveprices.LivePricesActivity
import com.zenmeria.android.markets.presentation.MarketsNavigator
import com.zenmeria.android.markets.presentation.screens.FindMarketsActivity
import com.zenmeria.android.markets.watchlist.add.AddToWatchlistActivity
import com.zenmeria.android.news.NewsActivity
import com.zenmeria.android.notifications.navigation.NotificationsNavigator
import com.zenmeria.android.payments.PaymentsNavigator
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentsActivity
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentsTabsActivity
import com.zenmeria.android.payments.paymentmethods.presentation.demodeposit.DepositDemoActivity
import com.zenmeria.android.payments.paymentmethods.presentation.transferfunds.TransferFundsActivity
import com.zenmeria.android.payments.sipp.SippAccountPaymentsActivity
import com.zenmeria.onboarding.OnboardingNavigator
import com.zenmeria.onboarding.addaccount.AddAccountActivity
import com.zenmeria.onboarding.communityandsupport.presentation.SupportAndCommunityActivity
import com.zenmeria.onboarding.createaccount.presentation.CreateAccountActivity
import com.zenmeria.onboarding.dynamickyc.presentation.DynamicKycActivity
import com.zenmeria.onboarding.flags.presentation.CountryAndLanguageSelectionActivity
import com.zenmeria.onboarding.submiturn.presentation.SubmitUrnActivity

import javax.inject.Inject

/**
 * The injected providers are queried each time a method runs rather than cached, so a change to
 * account type, bottom navigation or development preferences affects the next navigation call.
 * Several public non-override methods return intents without starting them, so other code can
 * reuse the same routing.
 */
@ApplicationScope
class AppNavigator @Inject constructor(
    private val dealingConfiguration: DealingConfiguration,
    private val accountInfoProvider: AccountInfoProvider,
    @DepositIntent private val depositIntentProvider: @JvmSuppressWildcards (Context) -> Intent,
    private val initialScreenProvider: InitialScreenProvider,
    private val developmentPreferences: DevelopmentPreferences,
    private val bottomBarEnabledProvider: BottomNavigationEnabledProvider,
    private val demoFormAbTestGroupResolver: DemoFormAbTestGroupResolver
) : SessionNavigator, DealingNavigator, MarketsNavigator, OnboardingNavigator,
    NotificationsNavigator, LegacyFeaturesNavigator, AccountsNavigator, PaymentsNavigator {
    /**
     * Opens the dealing container on its new-position screen via startInitialScreen, the same path
     * openMarketInfo and openMarketNews use with other InitialScreen values.
     */
    override fun openDealTicket(activity: Activity, data: DealTicketData) {
        activity.startInitialScreen(
            data = data,
            screen = InitialScreen.NEW_POSITION
        )
    }

    override fun openDealTicketWithDirection(
        activity: Activity,
        data: DealTicketData,
        direction: DealDirection
    ) {
        // The screen is chosen by dealIntent, so for an Mtf account the direction is dropped,
        // because that branch does not pass it to MtfMarketContainerActivity.
        activity.startIntent(dealIntent(activity, data, direction))
    }

    override fun openDealWithId(
        activity: Activity,
        data: DealTicketData,
        dealId: String,
        isFromTrades: Boolean
    ) {
        // isFromTrades is forwarded unchanged; the container decides what it changes.
        activity.startIntent(
            DealingContainerActivity.getIntent(
                context = activity,
                dealTicketData = data,
                dealId = dealId,
                isFromTrades = isFromTrades
            )
        )
    }

    override fun openAddToWatchlist(activity: Activity, epic: String) {
        activity.startIntent(AddToWatchlistActivity.getIntent(activity, epic))
    }

    override fun openTurbosMarket(
        activity: Activity,
        referenceEpic: String,
        turbosDirection: TurbosDirection,
        marketName: String
    ) {
        // The factory takes the epic, name and direction in a different order from this method's
        // parameters, and both strings are String, so swapping them would still compile.
        activity.startIntent(
            MtfMarketContainerActivity.getIntent(activity, referenceEpic, marketName, turbosDirection)
        )
    }

    /**
     * Behaves exactly like openTurbosMarket, with the given epic used as the reference epic.
     */
    override fun openTurbosTicket(activity: Activity, epic: String, turbosDirection: TurbosDirection, marketName: String) =
        openTurbosMarket(activity, epic, turbosDirection, marketName)

    override fun openMarketEpicDeal(activity: Activity, marketName: String, epic: String) {
        // Named arguments set only the instrument epic and underlying name; no direction or deal
        // id is passed.
        activity.startIntent(
            MtfMarketContainerActivity.getIntent(
                context = activity,
                instrumentEpic = epic,
                underlyingName = marketName
            )
        )
    }

    override fun openMtfDeal(
        activity: Activity,
        underlyingName: String,
        instrumentEpic: String,
        dealId: String
    ) {
        // Uses startActivityNoAnimation, so the Mtf deal screen appears without the usual
        // transition.
        activity.startActivityNoAnimation(
            MtfDealContainerActivity.getIntent(
                context = activity,
                underlyingName = underlyingName,
                instrumentEpic = instrumentEpic,
                dealId = dealId
            )
        )
    }

    override fun openMtfDealFlagged(
        activity: Activity,
        underlyingName: String,
        instrumentEpic: String,
        isFlagged: Boolean
    ) {
        // Arguments are positional here, with instrumentEpic before underlyingName and then
        // isFlagged; unlike openMtfDeal, a mix-up of the two String values would not be caught by
        // the compiler.
        activity.startActivityNoAnimation(
            MtfDealContainerActivity.getIntent(activity, instrumentEpic, underlyingName, isFlagged)
        )
    }

    override fun openHome(context: Context) {
        // Despite the name, this starts LoginActivity in a new, cleared task, so nothing from the
        // previous stack stays reachable with Back.
        context.startIntentInNewTask(LoginActivity.intent(context))
    }

    override fun navigateToCreateAccount(
        context: Context,
        accountCreationSettings: AccountCreationSettings
    ) {
        // Builds the intent through the private createAccountIntent extension, which passes the
        // settings to CreateAccountActivity.
        context.startIntent(context.createAccountIntent(accountCreationSettings))
    }

    override fun openRegistration(context: Context, source: RegistrationSource) {
        context.startIntent(CreateAccountActivity.createIntent(context, source))
    }

    override fun openAggregatedDeal(
        context: Context,
        data: DealTicketData,
        aggregationKey: AggregationKey
    ) {
        context.startIntent(
            DealingContainerActivity.getIntent(
                context = context,
                dealTicketData = data,
                currentAggregationKey = aggregationKey
            )
        )
    }

    override fun openDealById(context: Context, data: DealTicketData, dealId: String) {
        context.startIntent(DealingContainerActivity.getIntent(context, data, dealId))
    }

    override fun openDealWithOrders(
        context: Context,
        data: DealTicketData,
        dealId: String,
        contingentOrders: ContingentOrdersData?
    ) {
        context.startIntent(
            DealingContainerActivity.getIntent(
                context = context,
                dealTicketData = data,
                dealId = dealId,
                contingentOrders = contingentOrders
            )
        )
    }

    override fun openInbox(context: Context) {
        context.startIntent(InboxMessagesActivity.createStartIntent(context))
    }

    override fun openAlertsList(context: Context) {
        context.startIntent(alertsIntent(context))
    }

    override fun openLogout(context: Context, logoutReason: SessionRefresherView.LogoutReason) {
        // The logout reason travels to LoginActivity, and the task flags clear the stack so the
        // user cannot navigate back into the logged-out session.
        context.startIntentInNewTask(LoginActivity.intent(context, logoutReason))
    }

    override fun openWebPage(context: Context, deeplink: String) {
        // Reuses createNotificationIntent, so this deeplink page also opens with CLEAR_TASK and
        // NEW_TASK and replaces the current stack.
        context.startIntent(createNotificationIntent(context, deeplink))
    }

    override fun openWebPage(context: Context, name: String, url: String) {
        // This overload opens AddAccountActivity with the given name and url rather than a generic
        // browser screen.
        context.startIntent(AddAccountActivity.getIntent(context, name, url))
    }

    override fun openWebPage(
        context: Context,
        marketName: String,
        epic: String,
        signalId: String
    ) {
        // The market name, epic and signal id go positionally to a DealingContainerActivity
        // factory.
        context.startIntent(
            DealingContainerActivity.getIntent(context, marketName, epic, signalId)
        )
    }

    override fun showLogoutDialog(activity: FragmentActivity) {
        LogoutDialogFragment.show(activity)
    }

    override fun showDialog(activity: FragmentActivity, accountId: String) {
        // Delegates to showLoggingInForAccount with a null deeplink, so no deeplink follows the
        // account switch.
        showLoggingInForAccount(activity, accountId, null)
    }

    override fun showDialog(activity: FragmentActivity, cst: String, deeplink: String) {
        // Starts the logging-in flow with the cst value and a deeplink.
        LoggingInFragment.startCst(activity, cst, deeplink)
    }

    override fun navigateToRefreshSession(activity: FragmentActivity, loginAfter: Boolean) {
        LoggingInFragment.startRefresh(activity, loginAfter)
    }

    /**
     * Only the presence of the extra is tested, not its value. putAfterLoginExtras always writes
     * both keys, so any intent passed through it returns true here even when fromCreateAccountForm
     * was false.
     */
    override fun canOpenOnboarding(activity: Activity): Boolean =
        activity.intent.hasExtra("from_create_account_form")

    override fun createNotificationIntent(context: Context, deeplink: String): Intent =
        DeeplinkRedirectActivity.getIntent(context, deeplink).addTaskFlags()

    override fun openMarketInfo(activity: Activity, data: DealTicketData) {
        activity.startInitialScreen(
            data = data,
            screen = InitialScreen.MARKET_INFO
        )
    }

    override fun openChart(activity: Activity, epic: String) {
        activity.startIntent(FullscreenDealingChartActivity.createIntent(activity, epic))
    }

    override fun openDeposit(context: Context) {
        // Uses the injected deposit intent factory through depositIntent, so this class does not
        // fix which deposit screen opens.
        context.startIntent(depositIntent(context))
    }

    override fun navigateToUpgradeAccount(
        context: Context,
        accountCreationSettings: AccountCreationSettings
    ) {
        val intent = when {
            // A forced dynamic demo form in development preferences takes priority and skips the
            // A/B resolver entirely, so no group is saved on that path.
            developmentPreferences.getForceShowDynamicDemoForm() -> {
                SimplifiedDemoFormActivity.getIntent(context, accountCreationSettings)
            }

            else -> {
                // On every non-forced call the group is saved if eligible before isTreatmentGroup
                // is asked. Example: not forced and in the treatment group opens
                // SimplifiedDemoFormActivity; not forced and not in treatment opens
                // CreateDemoAccountActivity.
                demoFormAbTestGroupResolver.saveGroupIfEligible(accountCreationSettings.igCompany)
                when {
                    demoFormAbTestGroupResolver.isTreatmentGroup() ->
                        SimplifiedDemoFormActivity.getIntent(context, accountCreationSettings)

                    else ->
                        CreateDemoAccountActivity.getIntent(context, accountCreationSettings)
                }
            }
        }
        context.startIntent(intent)
    }

    override fun navigateToResumeRegistration(context: Context, source: RegistrationSource) {
        context.startIntent(CreateAccountActivity.resumeIntent(context, source))
    }

    /**
     * This is true whenever the extra is present, whatever its value; openFirstScreenAfterLogin
     * puts it with true.
     */
    override fun isOnboardingInProgress(activity: Activity): Boolean =
        activity.intent.hasExtra("first_screen_after_login")

    override fun openMarketNews(activity: Activity, data: DealTicketData) {
        activity.startInitialScreen(
            data = data,
            screen = InitialScreen.NEWS
        )
    }

    override fun openAnonymousChart(activity: Activity, epic: String) {
        activity.startIntent(FullscreenAnonymousChartActivity.getIntent(activity, epic))
    }

    override fun openDealSettings(context: Context) {
        // Mtf accounts get their own deal settings; every other account type, including any new
        // one, falls through to the default.
        val intent = when (accountInfoProvider.accountType) {
            AccountType.Mtf -> SettingsActivity.getMtfDealSettingsIntent(context)
            else -> SettingsActivity.getDealSettingsIntent(context)
        }
        context.startIntent(intent)
    }

    override fun openWatchlistById(context: Context, watchlistId: String) {
        // With bottom navigation enabled the watchlist opens inside HomeActivity, otherwise in the
        // standalone WatchlistActivity; tradesIntent makes the same choice for trades.
        val intent = when {
            bottomBarEnabledProvider.isBottomNavigationEnabled() ->
                HomeActivity.createIntent(context, watchlistId = watchlistId)

            else ->
                WatchlistActivity.createIntent(context, watchlistId)
        }
        context.startIntent(intent)
    }

    fun openRefreshing(context: Context) {
        // Refreshing starts in a new, cleared task, so earlier screens are removed beneath it.
        context.startIntentInNewTask(Intent(context, RefreshingActivity::class.java))
    }

    fun openTrades(context: Context) {
        context.startIntent(tradesIntent(context))
    }

    /**
     * Alias for openTrades, so deals follow the bottom-navigation choice in tradesIntent.
     */
    override fun openDeals(context: Context) = openTrades(context)

    override fun openWatchlistPage(context: Context) {
        // Always opens WatchlistActivity, whatever the bottom navigation flag, unlike
        // openWatchlistById.
        context.startIntent(WatchlistActivity.createIntent(context))
    }

    override fun openNewAlert(activity: Activity, data: DealTicketData) {
        // Opens the dealing container directly on the new-alert screen.
        activity.startIntent(
            DealingContainerActivity.getIntent(
                context = activity,
                dealTicketData = data,
                initialScreen = InitialScreen.NEW_ALERT
            )
        )
    }

    override fun openAddableAccounts(context: Context) {
        context.startIntent(AddableAccountsActivity.getIntent(context))
    }

    override fun openNewOrder(activity: Activity, data: DealTicketData) {
        // Same as openNewAlert but with the new-order initial screen.
        activity.startIntent(
            DealingContainerActivity.getIntent(
                context = activity,
                dealTicketData = data,
                initialScreen = InitialScreen.NEW_ORDER
            )
        )
    }

    override fun openSubmitUrn(context: Context) {
        context.startIntent(SubmitUrnActivity.createIntent(context))
    }

    fun openLoginWithDeeplink(context: Context, deeplink: String) {
        // Login with a pending deeplink also replaces the whole task, like openHome and
        // openLogout.
        context.startIntentInNewTask(LoginActivity.intent(context, deeplink))
    }

    override fun openHistory(context: Context) {
        context.startIntent(HistorySelectionActivity.getIntent(context))
    }

    override fun openDemoSignUp(context: Context) {
        context.startIntent(CountryAndLanguageSelectionActivity.getIntent(context))
    }

    override fun navigateToDocumentUpload(context: Context) {
        context.startIntent(NonDynamicKycActivity.createStartIntent(context))
    }

    override fun openPasswordReset(context: Context) {
        context.startIntent(Intent(context, PasswordResetActivity::class.java))
    }

    override fun openEconomicCalendar(context: Context) {
        context.startIntent(EconomicCalendarActivity.createStartIntent(context))
    }

    override fun openSignalsCentre(context: Context) {
        context.startIntent(SignalsDealingScreenActivity.createIntent(context))
    }

    /**
     * The "first_screen_after_login" extra is the same key isOnboardingInProgress checks, so the
     * screen started here reports onboarding as in progress. Because appIntent adds task flags,
     * the old stack is cleared.
     */
    override fun openFirstScreenAfterLogin(context: Context) {
        // The extra value is true; readers check only that the key exists.
        val intent = appIntent(context).putExtra(
            "first_screen_after_login",
            true
        )
        context.startIntent(intent)
    }

    override fun openSippPayments(context: Context) {
        context.startIntent(SippAccountPaymentsActivity.getIntent(context))
    }

    override fun navigateToAddAccount(context: Context) {
        context.startIntent(DynamicKycActivity.getIntent(context))
    }

    override fun openNews(context: Context) {
        context.startIntent(NewsActivity.getIntent(context))
    }

    override fun openDepositDemo(context: Context) {
        context.startIntent(DepositDemoActivity.getIntent(context))
    }

    override fun openFeatureFlags(context: Context) {
        context.startIntent(FeatureFlagsActivity.createIntent(context))
    }

    override fun openLivePrices(context: Context) {
        context.startIntent(Intent(context, LivePricesActivity::class.java))
    }

    override fun openTransferFunds(context: Context) {
        context.startIntent(
            TransferFundsActivity.getIntent(context)
        )
    }

    override fun openMyAccounts(context: Context) {
        context.startIntent(myAccountsIntent(context))
    }

    override fun openPaymentMethods(context: Context) {
        context.startIntent(PaymentsActivity.getIntent(context))
    }

    override fun openSignUp(context: Context) {
        context.startIntent(countryAndLanguageIntent(context))
    }

    override fun openSupportAndCommunity(context: Context) {
        context.startIntent(SupportAndCommunityActivity.createIntent(context))
    }

    override fun openDevelopmentPreferences(context: Context) {
        context.startIntent(DevelopmentPreferencesActivity.getIntent(context))
    }

    override fun openSettings(context: Context) {
        context.startIntent(SettingsActivity.getIntent(context))
    }

    override fun openSettingsSection(context: Context) {
        context.startIntent(SettingsActivity.getNetOffForceOpenIntent(context))
    }

    fun showLoggingInForAccount(activity: FragmentActivity, accountId: String, deeplink: String?) {
        // Account switching with an optional deeplink; showDialog(activity, accountId) reaches
        // here with null.
        LoggingInFragment.startSwitchAccount(activity, accountId, deeplink)
    }

    private fun Activity.startInitialScreen(
        data: DealTicketData,
        screen: InitialScreen
    ) {
        // Always targets DealingContainerActivity through initialScreenIntent; the account type
        // and floating screen checks in dealIntent are not applied.
        startIntent(initialScreenIntent(this, data, screen))
    }

    private fun Activity.startActivityNoAnimation(intent: Intent) {
        startIntent(intent)
        // overridePendingTransition must run right after startActivity to replace that transition;
        // 0 and 0 mean no enter or exit animation.
        overridePendingTransition(0, 0)
    }

    /**
     * Every navigation funnels through here; it adds no flags of its own.
     */
    private fun Context.startIntent(intent: Intent) = startActivity(intent)

    private fun Context.startIntentInNewTask(intent: Intent) =
        startIntent(intent.addTaskFlags())

    private fun Intent.addTaskFlags(): Intent =
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    private fun Context.createAccountIntent(settings: AccountCreationSettings): Intent =
        CreateAccountActivity.createIntent(this, settings)

    /**
     * The provider is a function of Context injected under the DepositIntent qualifier.
     */
    fun depositIntent(context: Context): Intent = depositIntentProvider(context)

    fun dealIntent(
        context: Context,
        dealTicketData: DealTicketData,
        dealDirection: DealDirection
    ): Intent = when {
        // Branch order sets the priority: an Mtf account wins even when the floating deal screen
        // is enabled. Example: a non-Mtf account with floating enabled and direction BUY gets
        // MarketContainerActivity with NO_ANIMATION.
        accountInfoProvider.accountType == AccountType.Mtf ->
        MtfMarketContainerActivity.getIntent(
            context = context,
            underlyingName = dealTicketData.marketName,
            instrumentEpic = dealTicketData.epic,
        )
        dealingConfiguration.isFloatingDealScreenEnabled -> {
            MarketContainerActivity.getIntent(
                context = context,
                dealTicketData = dealTicketData,
                direction = dealDirection
            ).apply {
                // With DealDirection.NONE the floating screen opens with its normal animation; any
                // other direction suppresses it.
                if (dealDirection != DealDirection.NONE) addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
        }
        else ->
            DealingContainerActivity.getIntent(context, dealTicketData, dealDirection)
    }

    fun initialScreenIntent(
        context: Context,
        dealTicketData: DealTicketData,
        initialScreen: InitialScreen
    ): Intent = DealingContainerActivity.getIntent(context, dealTicketData, initialScreen)

    fun alertsIntent(context: Context): Intent =
        AlertsListActivity.getIntent(context)

    /**
     * The extras default to an empty Bundle, so callers without extras get the plain alert intent;
     * putExtras copies the bundle's entries into the intent.
     */
    fun alertsListIntent(context: Context, alertId: String, extras: Bundle = Bundle()): Intent =
        AlertsListActivity.getIntent(context = context, alertId = alertId).putExtras(extras)

    fun appIntent(context: Context): Intent {
        // The intent comes from initialScreenProvider, so the first screen is chosen there. The
        // intent is changed in place, with navigation extras added before the task flags.
        return initialScreenProvider.createInitialIntent(context).apply {
            addNavigationExtras()
            addTaskFlags()
        }
    }

    fun countryAndLanguageIntent(context: Context): Intent =
        CountryAndLanguageSelectionActivity.getSignUpIntent(context)

    fun tradesIntent(context: Context): Intent = when {
        // Bottom navigation routes trades into HomeActivity's TRADES tab; otherwise TradesActivity
        // opens on its own.
        bottomBarEnabledProvider.isBottomNavigationEnabled() ->
            HomeActivity.createIntent(context, HomeTabType.TRADES)
        else -> TradesActivity.getIntent(context)
    }

    fun myAccountsIntent(context: Context, selectedCurrency: String? = null): Intent =
        MyAccountsActivity.createIntent(context, selectedCurrency)!!

    fun openFindMarkets(context: Context) {
        // isOpenedForDeal is false, so FindMarketsActivity is opened for browsing rather than as
        // part of a deal flow.
        context.startIntent(FindMarketsActivity.getDealIntent(context = context, isOpenedForDeal = false))
    }

    override fun openPaymentsTabs(context: Context) {
        context.startIntent(PaymentsTabsActivity.getIntent(context = context))
    }
}

/**
 * Both keys are always written, so isOnboardingInProgress and canOpenOnboarding, which test
 * presence only, report true for any intent passed here whatever the booleans are. The same intent
 * is returned for chaining.
 */
internal fun Intent.putAfterLoginExtras(firstScreenAfterLogin: Boolean, fromCreateAccountForm: Boolean): Intent {
    putExtra("from_create_account_form", fromCreateAccountForm)
    putExtra("first_screen_after_login", firstScreenAfterLogin)
    return this
}
