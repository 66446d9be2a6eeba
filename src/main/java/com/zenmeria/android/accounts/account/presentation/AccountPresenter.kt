/*
 * Drives the account screen by binding an AccountView to account info and menu streams and turning
 * user actions into navigator or in-app update calls. attach must come first: it stores the view
 * and subscribes, pushing withdrawal availability and the filtered, sorted navigation list into
 * the view. Every subscription goes into one CompositeDisposable, and detach clears it before
 * dropping the view, so later calls that use the nullable view do nothing.
 */
package com.zenmeria.android.accounts.account.presentation

import com.ig.android.core.MenuItem
import com.ig.android.core.MenuItemsProvider
import com.ig.android.core.base.HomeTabType
import com.ig.android.core.base.locale.LocaleProvider
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.accounts.R
import com.zenmeria.android.accounts.account.model.AccountInfo
import com.zenmeria.android.accounts.account.model.AccountInfoProvider
import com.zenmeria.android.accounts.navigation.AccountsNavigator
import com.zenmeria.android.accounts.updateapp.InAppUpdateActions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class AccountPresenter @Inject constructor(
    private val navigator: AccountsNavigator,
    private val accountInfoProvider: AccountInfoProvider,
    private val stringResolver: StringResolver,
    private val menuItemsProvider: MenuItemsProvider,
    private val actions: InAppUpdateActions,
    private val localeProvider: LocaleProvider,
) {

    /**
     * Null before attach and after detach; methods that run later reach it through ?. and do
     * nothing while it is null.
     */
    private var view: AccountView? = null
    private val disposables = CompositeDisposable()

    fun attach(view: AccountView) {
        this.view = view
        accountInfoProvider.accountInfo()
            .subscribe { info ->
                view.setWithdrawalAvailable(isWithdrawalAvailable(info))
            }
            .addTo(disposables)
        // Menu items with no navigation counterpart map to null and are dropped, and the rest are
        // ordered by index(); the sorted list is sent again on each menu emission.
        menuItemsProvider.observeMenuItems()
            .map { list -> list.mapNotNull { toNavigationItem(it) }.sortedBy { it.index() } }
            .subscribe(NavigationItemsConsumer(view))
            .addTo(disposables)
    }

    /**
     * Exhaustive over MenuItem with no else branch, so adding a MenuItem constant will not compile
     * until it is mapped here; null means the item is not shown on this screen.
     */
    private fun toNavigationItem(item: MenuItem) = when (item) {
        MenuItem.WATCHLIST -> null
        MenuItem.TRADES -> null

        MenuItem.FIND_MARKETS -> null
        MenuItem.NEWS -> NavigationItem.NEWS
        MenuItem.ECONOMIC_CALENDAR -> NavigationItem.ECONOMIC_CALENDAR

        MenuItem.PAYMENTS -> null
        MenuItem.ALERTS -> NavigationItem.ALERTS
        MenuItem.INBOX -> NavigationItem.INBOX
        MenuItem.SIGNALS -> NavigationItem.SIGNALS
        MenuItem.SIPP_PAYMENTS -> NavigationItem.SIPP_PAYMENTS
        MenuItem.TRANSFER_FUNDS -> NavigationItem.TRANSFER_FUNDS
        MenuItem.HISTORY -> NavigationItem.HISTORY
        MenuItem.ADD_ACCOUNT -> NavigationItem.ADD_ACCOUNT

        MenuItem.SETTINGS -> NavigationItem.SETTINGS
        MenuItem.MANAGE_ACCOUNTS -> NavigationItem.MANAGE_ACCOUNTS
        MenuItem.SUPPORT_AND_FEEDBACK -> NavigationItem.SUPPORT_AND_FEEDBACK
        MenuItem.SUPPORT_AND_COMMUNITY -> NavigationItem.SUPPORT_AND_COMMUNITY
        MenuItem.UPDATE_APP -> NavigationItem.UPDATE_APP
        MenuItem.INSTALL_APP -> NavigationItem.INSTALL_APP
        MenuItem.LOGOUT -> NavigationItem.LOGOUT

        MenuItem.DEBUG_FEATURE_FLAGS -> NavigationItem.FEATURE_FLAGS
        MenuItem.UPGRADE_TO_LIVE -> NavigationItem.UPGRADE_TO_LIVE
    }

    /**
     * clear() rather than dispose() leaves the CompositeDisposable usable, so the same presenter
     * can be attached again.
     */
    fun detach() {
        disposables.clear()
        view = null
    }

    fun startAppUpdate() {
        actions.startUpdate()
    }

    fun installAppUpdate() {
        actions.installUpdate()
    }

    fun onTabSelected(type: HomeTabType) {
        if (type == HomeTabType.ACCOUNT) {
            // firstOrError takes a single account info value and ends; each ACCOUNT tab selection
            // adds another one-shot subscription.
            accountInfoProvider.accountInfo()
                .firstOrError()
                .subscribe { info ->
                    view?.showAccountHeader(
                        info.clientName,
                        stringResolver.getFormattedString(R.string.my_account_number, info.accountId)
                    )
                }
                .addTo(disposables)
        }
    }

    fun openAccountDetails() {
        view?.withActivity {
            // Demo clients go to the demo deposit screen, and all other clients go to deposit.
            if (accountInfoProvider.demoClient) {
                navigator.openDepositDemo(it)
            } else {
                navigator.openDeposit(it)
            }
        }

    }

    fun openManageAccounts() {
        view?.withActivity {
            navigator.openPaymentMethods(it)
        }
    }

    /**
     * Returns null when no view is attached; otherwise it returns the Unit result of running the
     * item's command with the navigator and view.
     */
    fun navigate(item: NavigationItem): Unit? = view?.let {
        item.navigationCommand.invoke(navigator, it)
    }

    /**
     * A virtual client never gets withdrawals, even with card or bank withdrawals enabled;
     * otherwise any one of the three checks is enough, e.g. card off and bank on gives true.
     */
    private fun isWithdrawalAvailable(info: AccountInfo): Boolean {
        return when {
            info.isVirtualClient -> false
            info.isCardWithdrawalsEnabled ||
                info.isBankWithdrawalsEnabled ||
                localeProvider.isFxoOrFxc() -> true

            else -> false
        }
    }

}
