/*
 * Maps every navigation drawer entry to the activity class it shows and to a command that runs
 * when the entry is chosen. A caller invokes an entry's navigationCommand with an AppNavigator and
 * the NavigationDrawerView. The command then either routes through the navigator or acts on the
 * drawer view directly. Each entry also has a numeric identifier taken from where it is declared,
 * so the order of the entries matters.
 */
package com.ig.android.core.app.drawer

import androidx.appcompat.app.AppCompatActivity
import com.ig.android.core.app.featureflags.presentation.FeatureFlagsActivity
import com.ig.android.core.app.navigation.AppNavigator
import com.ig.android.core.app.presentation.WatchlistActivity
import com.ig.android.core.app.settings.SettingsActivity
import com.ig.android.core.dealing.alerts.alertslist.AlertsListActivity
import com.ig.android.core.dealing.history.presentation.HistorySelectionActivity
import com.ig.android.core.dealing.trades.TradesActivity
import com.ig.legacy.android.ui.screen.signals.SignalsDealingScreenActivity
import com.ig.legacy.economiccalendar.EconomicCalendarActivity
import com.ig.legacy.inbox.InboxMessagesActivity
import com.ig.legacy.myaccounts.presentation.MyAccountsActivity
import com.zenmeria.android.accounts.addaccount.presentation.AddableAccountsActivity
import com.zenmeria.android.markets.presentation.screens.FindMarketsActivity
import com.zenmeria.android.news.NewsActivity
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentsTabsActivity
import com.zenmeria.android.payments.paymentmethods.presentation.transferfunds.TransferFundsActivity
import com.zenmeria.android.payments.sipp.SippAccountPaymentsActivity
import com.zenmeria.onboarding.communityandsupport.presentation.SupportAndCommunityActivity
import kotlin.reflect.KClass

/**
 * activityClass is null for entries that open no screen (LOGOUT, UPDATE_APP, INSTALL_APP), so code
 * that reads it must handle null. navigationCommand is any function taking the navigator and the
 * drawer view.
 */
enum class DrawerNavigationItem(
    val activityClass: KClass<out AppCompatActivity>?,
    val navigationCommand: (AppNavigator, NavigationDrawerView) -> Unit
) {

    /**
     * Lambda entries forward to a command object. Names such as TradesItem below are passed in
     * directly, so each one must itself be callable as (AppNavigator, NavigationDrawerView) ->
     * Unit.
     */
    WATCHLIST(
        WatchlistActivity::class,
        { appNavigator, drawerView ->
            WatchlistCommand.navigate(appNavigator, drawerView)
        }
    ),

    TRADES(
        TradesActivity::class,
        TradesItem
    ),

    ALERTS(
        AlertsListActivity::class,
        AlertsListItem
    ),

    SIGNALS_CENTRE(
        SignalsDealingScreenActivity::class,
        SignalsCentreItem
    ),

    FIND_MARKETS(
        FindMarketsActivity::class,
        FindMarketsItem
    ),

    HISTORY(
        HistorySelectionActivity::class,
        HistoryItem
    ),

    INBOX(
        InboxMessagesActivity::class,
        InboxItem
    ),

    PAYMENTS(
        PaymentsTabsActivity::class,
        PaymentsItem
    ),

    TRANSFER_FUNDS(
        TransferFundsActivity::class,
        TransferFundsItem
    ),

    SIPP_PAYMENTS(
        SippAccountPaymentsActivity::class,
        { appNavigator, drawerView ->
            SippPaymentsCommand.navigate(appNavigator, drawerView)
        }
    ),

    MY_ACCOUNTS(
        MyAccountsActivity::class,
        { appNavigator, drawerView ->
            AccountsCommand.navigate(appNavigator, drawerView)
        }
    ),

    ECONOMIC_CALENDAR(
        EconomicCalendarActivity::class,
        { appNavigator, drawerView ->
            EconomicCalendarCommand.navigate(appNavigator, drawerView)
        }
    ),

    SUPPORT_AND_COMMUNITY(
        SupportAndCommunityActivity::class,
        { appNavigator, drawerView ->
            SupportAndCommunityCommand.navigate(appNavigator, drawerView)
        }
    ),

    SETTINGS(
        SettingsActivity::class,
        { appNavigator, drawerView ->
            SettingsCommand.navigate(appNavigator, drawerView)
        }
    ),

    /**
     * This and the next two entries have no activity class and only a command that works on the
     * drawer view.
     */
    LOGOUT(
        null,
        { appNavigator, drawerView ->
            LogoutCommand.navigate(appNavigator, drawerView)
        }
    ),

    UPDATE_APP(
        null,

        { appNavigator, drawerView ->
            UpdateAppCommand.navigate(appNavigator, drawerView)
        }
    ),

    INSTALL_APP(
        null,
        { appNavigator, drawerView ->
            InstallAppCommand.navigate(appNavigator, drawerView)
        }
    ),

    ADD_ACCOUNT(
        AddableAccountsActivity::class,
        { appNavigator, drawerView ->
            AddAccountCommand.navigate(appNavigator, drawerView)
        }
    ),

    FEATURE_FLAGS(
        FeatureFlagsActivity::class,
        FeatureFlagsItem
    ),

    NEWS(
        NewsActivity::class,
        NewsItem
    );

    /**
     * The identifier is the ordinal as a Long: WATCHLIST is 0 and NEWS is 19. Adding, removing or
     * reordering entries renumbers every entry after that point, so any stored or compared
     * identifier changes with it.
     */
    val identifier = this.ordinal.toLong()
}
