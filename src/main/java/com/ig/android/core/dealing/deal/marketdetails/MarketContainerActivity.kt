/*
 * Shows a market's name, status icon and details, and opens the deal ticket in a slider over them
 * whenever MarketContainerPresenter says so. A DealTicketData built from intent extras gives the
 * epic, name and market type, and the component made from them injects the presenter and serves
 * the tabs and the slider. Opened with a direction, the details fragment is never added, so the
 * empty details container later tells onSliderClosed to close the screen. Back collapses or closes
 * the slider before leaving the activity.
 */
package com.ig.android.core.dealing.deal.marketdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.data.MarketType
import com.ig.android.core.dealing.deal.DealingDataContainer
import com.ig.android.core.dealing.deal.sliding.SliderActivity
import com.ig.android.core.dealing.deal.sliding.SliderFragment
import com.ig.android.core.dealing.deal.sliding.SliderInjector
import com.ig.android.core.dealing.deal.tabs.DealingTabsFragment
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.di.DealingInjector
import com.ig.android.core.dealing.di.DealingTabsInjector
import com.ig.android.core.dealing.di.markets.MarketComponentFactory
import com.ig.android.core.dealing.widget.setMarketStatusToolbarIcon
import javax.inject.Inject

/**
 * A market's details with its buy and sell buttons; the deal ticket slides up over them for the
 * direction picked. Opened with a direction, the ticket is shown at once and closing it closes
 * the screen.
 */
class MarketContainerActivity : BaseActivity(), DealingComponentContainer, DealingDataContainer,
        SliderActivity, SlidableDealingContainer, MarketContainerView {

    override val refreshSessionRequired: Boolean = true

    @Inject
    lateinit var presenter: MarketContainerPresenter

    /**
     * The name, epic and market type extras are set by getIntent; a missing name or epic throws on
     * first use.
     */
    private val dealTicketData: DealTicketData by lazy {
        DealTicketData(intent.getStringExtra(KEY_MARKET_NAME)!!, intent.getStringExtra(KEY_EPIC)!!,
                intent.getSerializableExtra(KEY_MARKET_TYPE) as MarketType)
    }

    private val injector: DealingTabsInjector by lazy {
        // The same component serves as DealingInjector and, through the cast in getSliderInjector,
        // as SliderInjector; that cast throws if it is not one.
        MarketComponentFactory.createComponent(this, epic, Mode.Market.Regular(dealTicketData.marketType))
    }

    /**
     * NONE, also used when the extra is absent, means the screen opened without a direction.
     */
    private val openedWithDirection: Boolean get() = direction != DealDirection.NONE

    override val epic: String get() = dealTicketData.epic
    override val instrumentName: String get() = dealTicketData.marketName
    override val direction: DealDirection
        get() = intent.getSerializableExtra(KEY_DIRECTION) as DealDirection? ?: DealDirection.NONE

    override fun dealingInjector(): DealingInjector = injector

    override fun getSliderInjector(): SliderInjector = injector as SliderInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_market_container)
        // Injection before attach, as presenter is lateinit.
        injector.injectMarketContainerActivity(this)
        findViewById<TextView>(R.id.marketName).text = instrumentName
        // Only on first creation, as the fragment manager restores it after; with a direction the
        // container stays empty so the ticket stands alone.
        if (savedInstanceState == null && !openedWithDirection) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.marketDetailsContainer, MarketDetailsFragment.newInstance())
                    .commit()
        }
        // firstRun is false after recreation, so the presenter neither sets the direction nor
        // tracks the opening again.
        presenter.attach(this, direction, savedInstanceState == null)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun showTitle(title: String) {
        findViewById<TextView>(R.id.marketName).text = title
    }

    override fun showMarketStatusIcon(iconRes: Int) {
        findViewById<TextView>(R.id.marketName).setMarketStatusToolbarIcon(iconRes, this)
    }

    override fun openDealTicket() {
        // The presenter calls this for every direction picked, so an open slider is reused rather
        // than stacked.
        if (SliderFragment.find(supportFragmentManager) == null) {
            // The last argument is whether the screen opened with a direction.
            SliderFragment.show(supportFragmentManager, DealingTabsFragment.newInstance(),
                    R.id.slidingFragmentContainer, openedWithDirection)
        }
    }

    /**
     * Both host calls from the market details end in the same slider.
     */
    override fun openFloatingDealScreen() = openDealTicket()

    override fun hideContainer() = openDealTicket()

    override fun onSliderClosed() {
        // An empty details container means the screen opened with a direction, so closing the
        // ticket ends the screen, also after recreation.
        if (supportFragmentManager.findFragmentById(R.id.marketDetailsContainer) == null) {
            finish()
        }
    }

    override fun onBackPressed() {
        val slider = SliderFragment.find(supportFragmentManager)
        // With a slider, back goes to it first; only without one does the activity close.
        if (slider != null) slider.collapseOrFinish() else super.onBackPressed()
    }

    companion object {
        private const val KEY_MARKET_NAME = "market_name"
        private const val KEY_EPIC = "epic"
        private const val KEY_MARKET_TYPE = "market_type"
        private const val KEY_DIRECTION = "direction"

        /**
         * Passing DealDirection.NONE opens the details with no ticket.
         */
        fun getIntent(context: Context, dealTicketData: DealTicketData, direction: DealDirection): Intent =
                Intent(context, MarketContainerActivity::class.java)
                        .putExtra(KEY_MARKET_NAME, dealTicketData.marketName)
                        .putExtra(KEY_EPIC, dealTicketData.epic)
                        .putExtra(KEY_MARKET_TYPE, dealTicketData.marketType)
                        .putExtra(KEY_DIRECTION, direction)
    }
}
