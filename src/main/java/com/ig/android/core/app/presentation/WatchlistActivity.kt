/*
 * Hosts WatchlistFragment as a drawer screen, titled Markets for Mtf accounts and Watchlists
 * otherwise. It implements ToolbarTitleChanger, so the fragment can put either a title and
 * subtitle or a drop-down of watchlists in the action bar. An optional watchlist id travels in the
 * intent extra set by createIntent. Because onNewIntent replaces the stored intent, a relaunch of
 * this running activity is seen by later reads of intent.
 */
package com.ig.android.core.app.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Spinner
import com.ig.android.core.base.ToolbarTitleChanger
import com.ig.android.core.base.showDropDown
import com.ig.android.core.base.showToolbarTitles
import com.ig.android.core.base.customviews.ActionBarDropDownListAdapter
import com.ig.android.core.app.IgApplication
import com.ig.android.core.app.R
import com.ig.android.core.base.AccountType
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.zenmeria.android.markets.presentation.screens.WatchlistFragment
import javax.inject.Inject

/**
 * Key of the optional extra; createIntent leaves it out entirely when no id is given.
 */
private const val EXTRA_WATCHLIST_ID = "watchlistId"

/**
 * The watchlists screen of the drawer navigation; MTF accounts see it as their markets screen.
 */
class WatchlistActivity : BaseActivity(), ToolbarTitleChanger {

    @Inject
    lateinit var accountInfoProvider: DealingAccountInfoProvider

    override val refreshSessionRequired: Boolean = true

    override val searchMarketsEnabled: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and before the title is chosen, because
        // accountInfoProvider is read a few lines below and lateinit would throw if it were unset.
        IgApplication.component().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_watchlist)
        setTitle(
            if (accountInfoProvider.accountType == AccountType.Mtf) R.string.markets else R.string.watchlists_title
        )
        // Added only on first creation; after recreation the fragment manager restores the
        // existing fragment, and adding another would stack two watchlist fragments.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, WatchlistFragment())
                .commit()
        }
    }

    /** The watchlist drop-down, shown in the action bar in place of the title. */
    override val spinner: Spinner by lazy { Spinner(supportActionBar!!.themedContext) }

    override fun setToolbarTitles(title: String, subtitle: String?) = showToolbarTitles(title, subtitle)

    override fun <T> setDropDownAdapter(adapter: ActionBarDropDownListAdapter<T>) = showDropDown(spinner, adapter)

    /**
     * The fragment reads the watchlist to show from the activity's intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, getIntent keeps returning the intent the activity was first started
        // with, and the new watchlist id would be ignored.
        setIntent(intent)
    }

    companion object {
        /**
         * With watchlistId null no extra is put, so a reader of EXTRA_WATCHLIST_ID finds it
         * absent.
         */
        fun createIntent(context: Context, watchlistId: String? = null): Intent =
            Intent(context, WatchlistActivity::class.java)
                .apply { watchlistId?.let { putExtra(EXTRA_WATCHLIST_ID, it) } }
    }
}
