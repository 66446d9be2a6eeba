/*
 * Hosts the three home tabs under a bottom navigation bar and keeps track of the current one.
 * Selecting a nav item reports the tab to HomePresenter. The presenter decides what to show
 * through selectTab and showTab. showTab adds, shows and hides fragments by the tab's name used as
 * the fragment tag, then tells registered observers when the tab changed. The starting tab comes
 * from saved state, then the intent, then MARKETS.
 */
package com.ig.android.core.app.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.Spinner
import androidx.fragment.app.Fragment
import com.ig.android.core.app.IgApplication
import com.ig.android.core.app.R
import com.ig.android.core.app.navigation.AppNavigator
import com.ig.android.core.app.whatsnew.showcase.Showcase
import com.ig.android.core.app.whatsnew.showcase.ShowcaseFragment
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.HomeTab
import com.ig.android.core.base.HomeTabChangedObservable
import com.ig.android.core.base.HomeTabType
import com.ig.android.core.base.TabChangeObserver
import com.ig.android.core.base.ToolbarTitleChanger
import com.ig.android.core.base.showDropDown
import com.ig.android.core.base.showToolbarTitles
import com.ig.android.core.base.customviews.ActionBarDropDownListAdapter
import com.ig.android.core.dealing.trades.TradesFragment
import com.zenmeria.android.accounts.account.presentation.AccountFragment
import com.zenmeria.android.markets.presentation.screens.WatchlistFragment
import kotlinx.android.synthetic.main.activity_home.*
import javax.inject.Inject

/**
 * The same "home_tab" key is used for the intent extra and for saved state, but they are stored in
 * different bundles.
 */
private const val EXTRA_TAB = "home_tab"
private const val EXTRA_WATCHLIST_ID = "watchlistId"
private const val STATE_TAB = "home_tab"
/**
 * The tag under which the bottom navigation showcase fragment is shown.
 */
private const val SHOWCASE_TAG = "bottom_navigation_showcase"

/**
 * The home screen with bottom navigation: markets, trades and account tabs. Every tab's fragment
 * is added once and the others are hidden, so a tab keeps its state while another is shown.
 */
class HomeActivity : BaseActivity(), HomeView, HomeTabChangedObservable, ToolbarTitleChanger {

    @Inject
    lateinit var presenter: HomePresenter

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * This screen requires a refreshed session, unlike the deeplink redirect screen.
     */
    override val refreshSessionRequired: Boolean = true

    override val searchMarketsEnabled: Boolean = true

    /**
     * Each tab holds a lambda that creates its fragment, so a fragment is built only when its tab
     * is first shown.
     */
    private val tabs = listOf(
        HomeTab({ WatchlistFragment() }, R.drawable.ic_markets_24dp, R.string.markets, HomeTabType.MARKETS),
        HomeTab({ TradesFragment() }, R.drawable.ic_trades_24dp, R.string.trades, HomeTabType.TRADES),
        HomeTab({ AccountFragment() }, R.drawable.ic_account_24dp, R.string.account, HomeTabType.ACCOUNT)
    )

    private val tabChangeObservers = mutableListOf<TabChangeObserver>()

    /**
     * Changed only in showTab, and only when the tab differs, so observers are not told about a
     * re-selection.
     */
    private var currentTab: HomeTabType = HomeTabType.MARKETS

    /** The markets tab's watchlist drop-down, shown in the action bar in place of the title. */
    override val spinner: Spinner by lazy { Spinner(supportActionBar!!.themedContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        IgApplication.component().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // Each menu item's id and order are the tab type's position, which the listener turns back
        // into a tab with fromPosition.
        tabs.forEach { tab ->
            bottomNavigationBar.menu.add(Menu.NONE, tab.type.position, tab.type.position, tab.title).setIcon(tab.icon)
        }
        bottomNavigationBar.setOnNavigationItemSelectedListener { item ->
            presenter.onTabSelected(HomeTabType.fromPosition(item.itemId))
            // Returning true marks the item as selected in the bar.
            true
        }
        // Priority is saved state, then the intent extra, then MARKETS. For example, a rotation on
        // the trades tab restores TRADES even if the intent asked for ACCOUNT. valueOf throws for
        // a name that matches no tab.
        val tab = savedInstanceState?.getString(STATE_TAB)?.let { HomeTabType.valueOf(it) }
            ?: intent.getStringExtra(EXTRA_TAB)?.let { HomeTabType.valueOf(it) }
            ?: HomeTabType.MARKETS
        presenter.attachView(this, tab)
        // The bottom navigation showcase is anchored to the nav bar and tagged so the fragment
        // manager can find it.
        ShowcaseFragment.show(bottomNavigationBar, Showcase.BOTTOM_NAVIGATION, SHOWCASE_TAG, supportFragmentManager)
    }

    /**
     * A new intent (a deeplink, the drawer) may ask for another tab or watchlist.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent means later calls to getIntent see the new extras.
        setIntent(intent)
        // Only an intent that names a tab changes the selection.
        intent.getStringExtra(EXTRA_TAB)?.let { selectTab(HomeTabType.valueOf(it)) }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved here so the tab can be restored in onCreate; only currentTab is saved, because the
        // fragments are kept by the fragment manager.
        outState.putString(STATE_TAB, currentTab.name)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The presenter gets first refusal; the system back handling runs only when it returns
        // false.
        if (!presenter.onBackPressed(currentTab)) {
            super.onBackPressed()
        }
    }

    override fun selectTab(tab: HomeTabType) {
        // Selecting the item calls the listener, which reports the tab to the presenter.
        bottomNavigationBar.selectedItemId = tab.position
        // A tab whose fragment already exists is left to the listener's path; a missing one is
        // added right away.
        if (supportFragmentManager.findFragmentByTag(tab.name) == null) {
            showTab(tab)
        }
    }

    override fun showTab(tab: HomeTabType) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEach { homeTab ->
            val fragment: Fragment? = supportFragmentManager.findFragmentByTag(homeTab.type.name)
            // The chosen tab's fragment is added if absent and shown if present, every other
            // existing fragment is hidden, and absent ones are left alone. For example, going from
            // MARKETS to TRADES the first time adds TradesFragment and hides WatchlistFragment.
            when {
                homeTab.type == tab && fragment == null ->
                    transaction.add(R.id.homeContent, homeTab.fragment(), homeTab.type.name)
                homeTab.type == tab -> transaction.show(fragment!!)
                fragment != null -> transaction.hide(fragment)
            }
        }
        // commitNow applies the transaction at once, so the next findFragmentByTag already sees
        // the added fragment.
        transaction.commitNow()
        if (tab != currentTab) {
            currentTab = tab
            tabChangeObservers.forEach { it.onTabChanged(tab) }
        }
    }

    override fun setToolbarTitles(title: String, subtitle: String?) = showToolbarTitles(title, subtitle)

    override fun <T> setDropDownAdapter(adapter: ActionBarDropDownListAdapter<T>) = showDropDown(spinner, adapter)

    override fun setAccountBadgeVisible(visible: Boolean) {
        if (visible) {
            // The badge lives on the account item, found by its position used as the item id.
            bottomNavigationBar.getOrCreateBadge(HomeTabType.ACCOUNT.position)
        } else {
            bottomNavigationBar.removeBadge(HomeTabType.ACCOUNT.position)
        }
    }

    override fun openInitialScreen() {
        // Starts the navigator's app intent and closes home, so back does not return here.
        startActivity(navigator.appIntent(this))
        finish()
    }

    override fun addTabChangedObserver(observer: TabChangeObserver) {
        tabChangeObservers.add(observer)
    }

    override fun getTabType(): HomeTabType = currentTab

    companion object {
        /**
         * The tab is sent by name, which onCreate and onNewIntent parse with valueOf. The
         * watchlist id extra is added only when it is not null.
         */
        fun createIntent(
            context: Context,
            tabType: HomeTabType = HomeTabType.MARKETS,
            watchlistId: String? = null
        ): Intent = Intent(context, HomeActivity::class.java)
            .putExtra(EXTRA_TAB, tabType.name)
            .apply { watchlistId?.let { putExtra(EXTRA_WATCHLIST_ID, it) } }
    }
}
