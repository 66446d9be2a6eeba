/*
 * Hosts a market's info screen for the epic and name carried in its intent. A market component,
 * built lazily from the epic, injects the container presenter and is also returned from
 * dealingInjector(). onCreate shows the name at once, adds MarketInfoFragment, then attaches the
 * presenter, which updates the title, the status icon and the error overlay.
 */
package com.ig.android.core.dealing.marketinfo.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.error.ErrorFragment
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.MarketType
import com.ig.android.core.dealing.deal.DealingDataContainer
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.di.DealingInjector
import com.ig.android.core.dealing.di.DealingTabsInjector
import com.ig.android.core.dealing.di.markets.MarketComponentFactory
import com.ig.android.core.dealing.widget.setMarketStatusToolbarIcon
import javax.inject.Inject

/**
 * A market's info on its own screen, opened from the market details.
 */
class MarketInfoActivity : BaseActivity(), DealingComponentContainer, DealingDataContainer, MarketInfoContainerView {

    /**
     * Injected from the market component in onCreate.
     */
    @Inject
    lateinit var presenter: MarketInfoContainerPresenter

    override val refreshSessionRequired: Boolean = true

    /**
     * Both values are read from the intent on every access, and the !! throws when an extra is
     * missing, so the screen must be started through newIntent.
     */
    override val epic: String get() = intent.getStringExtra(KEY_EPIC)!!
    override val instrumentName: String get() = intent.getStringExtra(KEY_MARKET_NAME)!!

    /**
     * Built once, on first use, from the epic in the intent, always in regular market mode.
     */
    private val injector: DealingTabsInjector by lazy {
        MarketComponentFactory.createComponent(this, epic, Mode.Market.Regular(MarketType.REGULAR))
    }

    override fun dealingInjector(): DealingInjector = injector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_market_info)
        injector.injectMarketInfoActivity(this)
        // The name from the intent shows straight away. The presenter may set it again once the
        // instrument loads.
        showTitle(instrumentName)
        // The info fragment is added before attach, so the container exists when status updates
        // start.
        MarketInfoFragment.show(supportFragmentManager, R.id.marketInfoContainer)
        presenter.attach(this)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun showTitle(title: String) {
        findViewById<TextView>(R.id.marketInfoName).text = title
    }

    override fun showMarketStatusIcon(iconRes: Int) {
        findViewById<TextView>(R.id.marketInfoName).setMarketStatusToolbarIcon(iconRes, this)
    }

    /**
     * Showing makes the error container visible and adds ErrorFragment into it. Hiding collapses
     * the container and removes the fragment.
     */
    override fun showError(visible: Boolean) {
        findViewById<View>(R.id.marketInfoError).visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            ErrorFragment.addFragment(supportFragmentManager, R.id.marketInfoError)
        } else {
            ErrorFragment.removeFragment(supportFragmentManager)
        }
    }

    companion object {
        /**
         * Intent extra keys shared by newIntent and the epic and instrumentName getters.
         */
        private const val KEY_EPIC = "epic"
        private const val KEY_MARKET_NAME = "market_name"

        fun newIntent(context: Context, epic: String, instrumentName: String): Intent =
            Intent(context, MarketInfoActivity::class.java)
                .putExtra(KEY_EPIC, epic)
                .putExtra(KEY_MARKET_NAME, instrumentName)
    }
}
