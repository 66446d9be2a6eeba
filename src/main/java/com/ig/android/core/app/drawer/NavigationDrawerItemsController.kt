/*
 * Turns each emitted set of MenuItem values into an ordered list of drawer items, routes a
 * selected item to its DrawerNavigationItem command, and decides what the back or home action
 * does. subscribeToMenu stores the view in drawerView and adds three menu subscriptions to
 * disposables, and detach clears those and nulls drawerView. subscribeAddFunds reads drawerView
 * only when a true value arrives, so the header appears only while a view is stored. The add funds
 * subscription lives in its own field, so detach leaves it running until
 * disposeAddFundsSubscription is called.
 */
package com.ig.android.core.app.drawer

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import com.ig.android.core.MenuItem
import com.ig.android.core.MenuItemsProvider
import com.ig.android.core.app.R
import com.ig.android.core.app.interactor.AccountInfoProviderImpl
import com.ig.android.core.app.navigation.AppNavigator
import com.ig.android.core.app.navigation.InitialScreenProvider
import com.ig.android.core.base.AccountType
import com.ig.android.core.base.tracking.RegistrationSource
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.inbox.InboxInfo
import com.ig.android.core.inbox.InboxInteractor
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.accounts.updateapp.InAppUpdateActions
import com.zenmeria.android.payments.tracking.PaymentsTracker
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.SectionDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Controller responsible for managing navigation drawer items and user interactions.
 * Handles menu item generation, updates, and navigation actions.
 */
class NavigationDrawerItemsController @Inject constructor(
    private val appNavigator: AppNavigator,
    private val inboxInteractor: InboxInteractor,
    private val addFundsButtonEnabledProvider: AddFundsButtonEnabledProvider,
    private val paymentsTracker: PaymentsTracker,
    private val menuItemsProvider: MenuItemsProvider,
    private val initialScreenProvider: InitialScreenProvider,
    private val stringResolver: StringResolver,
    private val inAppUpdateActions: InAppUpdateActions,
    private val accountInfoProvider: AccountInfoProviderImpl,
) {
    /**
     * Holds the three menu subscriptions; detach clears it, and clear (unlike dispose) leaves it
     * usable, so subscribeToMenu can run again after detach.
     */
    private val disposables = CompositeDisposable()
    /**
     * Starts as an already disposed Disposable, so disposeAddFundsSubscription can run before
     * subscribeAddFunds; it is kept out of disposables, so detach does not end it.
     */
    private var addFundsDisposable: Disposable = Disposables.disposed()

    /**
     * Set by subscribeToMenu and nulled by detach; subscribeAddFunds reads it at each emission, so
     * a true value that arrives while it is null shows nothing.
     */
    private var drawerView: NavigationDrawerView? = null

    /**
     * Records a payments tracking event and opens deposit once the view supplies a context.
     * @param view The navigation drawer view
     */
    fun attach(view: NavigationDrawerView) {
        // The tracking event is recorded at once, even though the deposit screen opens only when
        // the view runs the callback.
        paymentsTracker.addFundsButtonSubmitted()
        view.onContextReady { context ->
            appNavigator.openDeposit(context)
        }
    }

    /**
     * Handles drawer item selection events.
     * @param view The navigation drawer view
     * @param item The selected drawer item
     * @param currentActivityClass The currently active activity class
     * @return False if the item belongs to the current activity, true otherwise
     */
    fun onDrawerItemSelected(
        view: NavigationDrawerView,
        item: IDrawerItem<*, *>?,
        currentActivityClass: KClass<out Activity>,
    ): Boolean {
        // A null item maps to no navigation item, so this check is false and the method returns
        // true without navigating.
        if (item.isSameActivity(currentActivityClass)) {
            return false
        } else {
            // Each DrawerNavigationItem carries its own navigation command, which is given the
            // navigator and the view.
            item.toNavigationItem()?.let { navigationItem ->
                navigationItem.navigationCommand(appNavigator, view)
            }

            return true
        }
    }

    /**
     * Hides the drawer, pops the back stack or opens the initial screen.
     * @param view The navigation drawer view
     * @param currentActivityClass The currently active activity class
     * @return False if the current activity is already the initial screen, true otherwise
     */
    fun handleInitialNavigation(
        view: NavigationDrawerView,
        userAccountOnly: Boolean,
        centeredItemsCount: Int,
        currentActivityClass: KClass<out Activity>,
        context: Context,
    ): Boolean = when {
        // Checked first: with userAccountOnly true, the drawer is hidden even when
        // centeredItemsCount is above zero.
        userAccountOnly -> {
            view.hideDrawer()
            true
        }
        // Example: with userAccountOnly false and centeredItemsCount 2, the back stack is popped
        // and the initial screen check is skipped.
        centeredItemsCount > 0 -> {
            view.popBackStack()
            true
        }
        else -> {
            // Check if current activity is the initial screen
            val initialScreenIntent = initialScreenProvider.createInitialIntent(context)
            // Compares fully qualified class names, so the current activity counts as the initial
            // screen only if it is the exact class the initial intent resolves to.
            val isInitialScreen = currentActivityClass.qualifiedName ==
                initialScreenIntent.resolveActivity(context.packageManager).className

            if (!isInitialScreen) {
                // Navigation waits for the view's context; the return value is decided now, before
                // the first screen opens.
                view.onContextReady { ctx ->
                    appNavigator.openFirstScreenAfterLogin(ctx)
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * Starts downloading the app update.
     */
    fun updateApp() {
        inAppUpdateActions.startUpdate()
    }

    /**
     * Installs the downloaded app update.
     */
    fun installApp() {
        inAppUpdateActions.installUpdate()
    }

    /**
     * Opens the registration screen.
     * @param view The navigation drawer view
     */
    fun openRegistration(view: NavigationDrawerView) {
        view.onContextAvailable { context ->
            appNavigator.openRegistration(
                context,
                RegistrationSource.MENU,
            )
        }
    }

    /**
     * Disposes the add funds subscription.
     */
    fun disposeAddFundsSubscription() {
        addFundsDisposable = RxUtils.disposeSafely(addFundsDisposable)
    }

    /**
     * Observes the menu items and keeps the drawer items and the inbox badge of the view up to date.
     * @param view The navigation drawer view
     */
    fun subscribeToMenu(view: NavigationDrawerView) {
        // Stored so that subscribeAddFunds can reach the view later.
        drawerView = view

        // The same observable is subscribed three times below: once for the header, once for the
        // item list and once for the inbox badge.
        val menuItemsObservable = menuItemsProvider.observeMenuItems()
        // distinctUntilChanged runs before the filter, so equal consecutive sets show the header
        // once; for sets A, B, A where only A holds UPGRADE_TO_LIVE, the header is shown twice.
        menuItemsObservable.distinctUntilChanged()
            .filter(UpgradeToLiveFilter)
            .subscribe(DrawerRefreshConsumer(view))
            .addTo(disposables)

        // There is no distinctUntilChanged here, so every emission, even an equal set, rebuilds
        // and resets the whole item list.
        menuItemsObservable.subscribe(Consumer<Set<MenuItem>> { menuItems ->
            view.setDrawerItems(drawerItems(menuItems))
        }).addTo(disposables)

        // switchMap ignores the set's contents, and each new menu emission drops the previous
        // inbox stream and subscribes afresh; an unread count of 3 becomes badge text "3", and 0
        // becomes null.
        menuItemsObservable.switchMap(Function<Set<MenuItem>, Observable<InboxInfo>> { _ ->
            inboxInteractor.observeInboxInfo()
        }).subscribe(Consumer<InboxInfo> { inboxInfo ->
            view.setItemBadge(DrawerNavigationItem.INBOX.identifier, inboxInfo.unreadMessageCount.toBadgeText())
        }).addTo(disposables)
    }

    /**
     * Subscribes to add funds button changes.
     */
    fun subscribeAddFunds() {
        // BooleanPredicate drops false values, so this only ever shows the header; nothing here
        // hides it when the value turns false.
        addFundsDisposable = addFundsButtonEnabledProvider.isAddFundsButtonEnabled()
            .filter(BooleanPredicate)
            .subscribe(Consumer<Boolean> { drawerView?.showAddFundsHeader() })
    }

    /**
     * Cleans up resources and subscriptions.
     */
    fun detach() {
        // Ends the three menu subscriptions but not the add funds one.
        disposables.clear()
        drawerView = null
    }

    /**
     * Zero gives null, meaning no badge; any other count, for example 12, gives "12".
     */
    private fun Int.toBadgeText(): String? = if (this != 0) this.toString() else null

    /**
     * Identity check on the KClass; it is false whenever the item is null or maps to no navigation
     * item.
     */
    private fun IDrawerItem<*, *>?.isSameActivity(activityClass: KClass<out Activity>): Boolean =
        this.toNavigationItem()?.activityClass === activityClass

    /**
     * Reads the identifier set by the configurers back as an index into
     * DrawerNavigationItem.values(); an identifier outside that range throws on lookup.
     */
    private fun IDrawerItem<*, *>?.toNavigationItem(): DrawerNavigationItem? = this?.let {
        val index = this.identifier.toInt()
        DrawerNavigationItem.values()[index]
    }

    /**
     * The order comes from the sequence of checks below, not from the set's iteration order; for
     * example, {LOGOUT, WATCHLIST} yields the watchlist item, the account section, support with
     * the feedback title, then logout.
     */
    private fun drawerItems(items: Set<MenuItem>): List<IDrawerItem<*, *>> = mutableListOf<IDrawerItem<*, *>>().apply {
        if (items.contains(MenuItem.UPDATE_APP)) {
            // The app name is the format argument of the update text, and the priority items are
            // added first, so they head the list.
            addPriorityItem(stringResolver.getFormattedString(R.string.update_app, stringResolver.getString(R.string.app_name)), UpdateAppItemConfigurer)
        }

        if (items.contains(MenuItem.INSTALL_APP)) {
            addPriorityItem(
                stringResolver.getFormattedString(R.string.install_update, stringResolver.getString(R.string.app_name)),
                InstallAppItemConfigurer,
            )
        }

        if (items.contains(MenuItem.WATCHLIST)) {
            // Mtf accounts get the markets title and every other type gets watchlists; the type is
            // read when the list is built, so a change shows only with the next menu emission.
            val watchlistTitleRes = when (accountInfoProvider.accountType) {
                AccountType.Mtf -> R.string.markets
                else -> R.string.watchlists_title
            }
            addPrimaryItem(watchlistTitleRes, WatchlistItemConfigurer)
        }

        if (items.contains(MenuItem.TRADES)) {
            addPrimaryItem(R.string.trades, TradesItemConfigurer)
        }

        if (items.contains(MenuItem.ALERTS)) {
            addPrimaryItem(R.string.alerts, AlertsItemConfigurer)
        }

        if (items.contains(MenuItem.SIGNALS)) {
            addPrimaryItem(R.string.signals_title, SignalsCentreItemConfigurer)
        }

        if (items.contains(MenuItem.FIND_MARKETS)) {
            addPrimaryItem(R.string.find_markets_title, FindMarketsItemConfigurer)
        }

        if (items.contains(MenuItem.ECONOMIC_CALENDAR)) {
            addPrimaryItem(R.string.economic_calendar, EconomicCalendarItemConfigurer)
        }

        if (items.contains(MenuItem.HISTORY)) {
            addPrimaryItem(R.string.history, HistoryItemConfigurer)
        }

        if (items.contains(MenuItem.INBOX)) {
            addPrimaryItem(R.string.inbox_title, InboxItemConfigurer)
        }

        if (items.contains(MenuItem.NEWS)) {
            addPrimaryItem(R.string.news, NewsItemConfigurer)
        }

        // The account section header is always added, even when none of the items after it are
        // present.
        addSectionItem(R.string.account, AccountSectionConfigurer)

        if (items.contains(MenuItem.DEBUG_FEATURE_FLAGS)) {
            addPrimaryItem(R.string.feature_flags, FeatureFlagsItemConfigurer)
        }

        if (items.contains(MenuItem.PAYMENTS)) {
            addPrimaryItem(R.string.payments, PaymentsItemConfigurer)
        }

        // SIPP_PAYMENTS and TRANSFER_FUNDS share this title; if both are in the set, two items
        // with the same text appear, told apart only by identifier.
        if (items.contains(MenuItem.SIPP_PAYMENTS)) {
            addPrimaryItem(R.string.transfer_funds, SippPaymentsItemConfigurer)
        }

        if (items.contains(MenuItem.TRANSFER_FUNDS)) {
            addPrimaryItem(R.string.transfer_funds, TransferFundsItemConfigurer)
        }

        if (items.contains(MenuItem.SETTINGS)) {
            addPrimaryItem(R.string.settings, SettingsItemConfigurer)
        }

        if (items.contains(MenuItem.ADD_ACCOUNT)) {
            addPrimaryItem(R.string.add_account, AddAccountItemConfigurer)
        }

        if (items.contains(MenuItem.MANAGE_ACCOUNTS)) {
            addPrimaryItem(R.string.my_accounts_title, MyAccountsItemConfigurer)
        }

        // The set only picks the title; the support item itself is always added.
        val communityTitle = if (items.contains(MenuItem.SUPPORT_AND_COMMUNITY)) {
            R.string.support_and_community_title
        } else {
            R.string.support_and_feedback_title
        }

        addPrimaryItem(communityTitle, SupportItemConfigurer)

        if (items.contains(MenuItem.LOGOUT)) {
            addPrimaryItem(R.string.logout, LogoutItemConfigurer)
        }
    }

    /**
     * The configurer runs before add, so the item already has its identifier and icon when it
     * enters the list.
     */
    private fun MutableList<IDrawerItem<*, *>>.addPriorityItem(
        text: String,
        configurer: (PriorityDrawerItem) -> Unit,
    ): PriorityDrawerItem = PriorityDrawerItem().withName(
        text,
    ).also { item ->
        configurer.invoke(item)
        add(item)
    }

    /**
     * Follows the same pattern as addPrimaryItem, but for a section header named by a string
     * resource.
     */
    private fun MutableList<IDrawerItem<*, *>>.addSectionItem(
        @StringRes titleRes: Int,
        configurer: (SectionDrawerItem) -> Unit,
    ): SectionDrawerItem = SectionDrawerItem().withName(titleRes).also { item ->
        configurer.invoke(item)
        add(item)
    }

    private fun MutableList<IDrawerItem<*, *>>.addPrimaryItem(
        @StringRes titleRes: Int,
        configurer: (PrimaryDrawerItem) -> Unit,
    ): PrimaryDrawerItem = PrimaryDrawerItem().withName(
        titleRes,
    ).also { item ->
        configurer.invoke(item)
        add(item)
    }
}

/**
 * Runs init with a fresh mutable list as receiver and returns that same list under the read-only
 * List type.
 */
fun buildDrawerItems(init: MutableList<IDrawerItem<*, *>>.() -> Unit): List<IDrawerItem<*, *>> {
    val items = mutableListOf<IDrawerItem<*, *>>()
    items.init()
    return items
}
