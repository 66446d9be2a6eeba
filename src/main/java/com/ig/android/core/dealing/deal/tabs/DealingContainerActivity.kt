/*
 * Hosts the dealing tabs for one deal target and builds the dependency graph that serves them.
 * Every getIntent overload writes a Kind plus the market name, epic and market type, then the
 * extras its kind needs; the properties read them back for the fragments through
 * DealingDataContainer and ContingentOrdersDataContainer. createInjector picks a component factory
 * by Kind on first use, so the intent must come from one of these overloads.
 */
package com.ig.android.core.dealing.deal.tabs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.data.MarketType
import com.ig.android.core.dealing.deal.DealingDataContainer
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.di.DealingInjector
import com.ig.android.core.dealing.di.markets.MarketComponentFactory
import com.ig.android.core.dealing.di.orders.OrderComponentFactory
import com.ig.android.core.dealing.di.positions.AggregatedPositionComponentHolder
import com.ig.android.core.dealing.di.positions.IndividualPositionComponentFactory
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationKey

/**
 * Hosts the deal screen (the dealing tabs) of a market, a position, an aggregated position or a
 * working order. The intent names which one; the deal graph for it lives as long as the activity.
 */
class DealingContainerActivity : BaseActivity(), DealingComponentContainer, DealingDataContainer,
        ContingentOrdersDataContainer {

    override val refreshSessionRequired: Boolean = true

    /**
     * Market name and epic throw on first access when missing; the private intent helper always
     * writes both, along with the market type.
     */
    private val dealTicketData: DealTicketData by lazy {
        DealTicketData(intent.getStringExtra(KEY_MARKET_NAME)!!, intent.getStringExtra(KEY_EPIC)!!,
                intent.getSerializableExtra(KEY_MARKET_TYPE) as MarketType)
    }

    /**
     * Required: every overload writes it through the private helper, and an intent without it
     * fails the non-null cast when createInjector first reads it.
     */
    private val kind: Kind by lazy { intent.getSerializableExtra(KEY_KIND) as Kind }

    /**
     * Lazy, so the graph is built on the first request after the intent is in place; later calls
     * return the same injector.
     */
    private val injector: DealingInjector by lazy { createInjector() }

    override val epic: String get() = dealTicketData.epic
    override val instrumentName: String get() = dealTicketData.marketName
    /**
     * Set only by the position and working order overloads; createInjector asserts that it is
     * non-null for those kinds.
     */
    override val dealId: String? get() = intent.getStringExtra(KEY_DEAL_ID)
    /**
     * Exposed as isEnabled but read from the from-trades flag, which is false unless the working
     * order overload set it to true.
     */
    override val isEnabled: Boolean get() = intent.getBooleanExtra(KEY_FROM_TRADES, false)
    /**
     * Only the direction overload sets it; every other intent yields DealDirection.NONE.
     */
    override val direction: DealDirection
        get() = intent.getSerializableExtra(KEY_DIRECTION) as DealDirection? ?: DealDirection.NONE
    /**
     * Null unless the initial screen overload was used, and that overload may itself pass null.
     */
    override val initialScreen: InitialScreen?
        get() = intent.getSerializableExtra(KEY_INITIAL_SCREEN) as InitialScreen?

    override fun getContingentOrdersData(): ContingentOrdersData? = intent.getParcelableExtra(KEY_CONTINGENT_ORDERS)

    override fun dealingInjector(): DealingInjector = injector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The deal screen's fragments bring their own toolbar as the action bar.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_dealing_container)
        // Skipped on recreation, because the fragment manager restores the tabs fragment itself.
        if (savedInstanceState == null) {
            DealingTabsFragment.show(supportFragmentManager, R.id.dealingContainer)
        }
    }

    private fun createInjector(): DealingInjector {
        val marketType = dealTicketData.marketType
        return when (kind) {
            // A signal id selects signal mode and leaves the market type unused; without one, the
            // market opens in regular mode with its own type. The signal overload always stores
            // MarketType.REGULAR.
            Kind.MARKET -> MarketComponentFactory.createComponent(this, epic,
                    intent.getStringExtra(KEY_SIGNAL_ID)?.let { Mode.Market.Signal(it) } ?: Mode.Market.Regular(marketType))
            // Position and order kinds rely on the deal id their overloads always set; the !!
            // fails if any other path leaves it out.
            Kind.POSITION -> IndividualPositionComponentFactory.create(this, dealId!!, epic, Mode.Position.Individual(marketType))
            // The aggregation key is rebuilt from its three extras: the epic is required, while
            // the direction and the key may be null, matching what the aggregated overload wrote.
            Kind.AGGREGATED_POSITION -> AggregatedPositionComponentHolder.obtain(this,
                    AggregationKey(intent.getStringExtra(KEY_AGGREGATION_EPIC)!!,
                            intent.getSerializableExtra(KEY_AGGREGATION_DIRECTION) as Direction?,
                            intent.getStringExtra(KEY_AGGREGATION_KEY)),
                    epic, Mode.Position.Aggregated(marketType))
            // The from-trades flag and the contingent order data do not reach the component here;
            // they are exposed only through this activity's container properties.
            Kind.ORDER -> OrderComponentFactory.createInjector(this, dealId!!, epic)
        }
    }

    /**
     * createInjector's when covers each value without an else branch, so adding a kind requires a
     * new branch there.
     */
    private enum class Kind { MARKET, POSITION, AGGREGATED_POSITION, ORDER }

    companion object {
        /**
         * Extra keys; each getIntent writes only the subset that its kind reads back.
         */
        private const val KEY_KIND = "kind"
        private const val KEY_MARKET_NAME = "market_name"
        private const val KEY_EPIC = "epic"
        private const val KEY_MARKET_TYPE = "market_type"
        private const val KEY_DEAL_ID = "deal_id"
        private const val KEY_FROM_TRADES = "from_trades"
        private const val KEY_DIRECTION = "direction"
        private const val KEY_INITIAL_SCREEN = "initial_screen"
        private const val KEY_SIGNAL_ID = "signal_id"
        /**
         * Read back with getParcelableExtra; it is absent, and so null, in every intent except
         * those from the contingent orders overload.
         */
        private const val KEY_CONTINGENT_ORDERS = "contingent_orders"
        private const val KEY_AGGREGATION_EPIC = "aggregation_epic"
        private const val KEY_AGGREGATION_DIRECTION = "aggregation_direction"
        private const val KEY_AGGREGATION_KEY = "aggregation_key"

        /**
         * Shared base for every overload: it writes the kind and the three DealTicketData fields
         * that the lazy dealTicketData property reads back.
         */
        private fun intent(context: Context, kind: Kind, data: DealTicketData): Intent =
                Intent(context, DealingContainerActivity::class.java)
                        .putExtra(KEY_KIND, kind)
                        .putExtra(KEY_MARKET_NAME, data.marketName)
                        .putExtra(KEY_EPIC, data.epic)
                        .putExtra(KEY_MARKET_TYPE, data.marketType)

        /** The market's deal screen, opened for a direction. */
        fun getIntent(context: Context, dealTicketData: DealTicketData, direction: DealDirection): Intent =
                intent(context, Kind.MARKET, dealTicketData).putExtra(KEY_DIRECTION, direction)

        /** The market's deal screen, opened at a screen. */
        fun getIntent(context: Context, dealTicketData: DealTicketData, initialScreen: InitialScreen?): Intent =
                intent(context, Kind.MARKET, dealTicketData).putExtra(KEY_INITIAL_SCREEN, initialScreen)

        /** A signal's deal screen. */
        fun getIntent(context: Context, marketName: String, epic: String, signalId: String): Intent =
                intent(context, Kind.MARKET, DealTicketData(marketName, epic, MarketType.REGULAR))
                        .putExtra(KEY_SIGNAL_ID, signalId)

        /** An open position. */
        fun getIntent(context: Context, dealTicketData: DealTicketData, dealId: String): Intent =
                intent(context, Kind.POSITION, dealTicketData).putExtra(KEY_DEAL_ID, dealId)

        /** A working order. */
        fun getIntent(context: Context, dealTicketData: DealTicketData, dealId: String, isFromTrades: Boolean): Intent =
                intent(context, Kind.ORDER, dealTicketData).putExtra(KEY_DEAL_ID, dealId)
                        .putExtra(KEY_FROM_TRADES, isFromTrades)

        /** A working order with the levels of its contingent stop and limit orders. */
        fun getIntent(context: Context, dealTicketData: DealTicketData, dealId: String,
                      contingentOrders: ContingentOrdersData?): Intent =
                intent(context, Kind.ORDER, dealTicketData).putExtra(KEY_DEAL_ID, dealId)
                        .putExtra(KEY_CONTINGENT_ORDERS, contingentOrders)

        /** The positions aggregated under a key. */
        fun getIntent(context: Context, dealTicketData: DealTicketData, currentAggregationKey: AggregationKey): Intent =
                intent(context, Kind.AGGREGATED_POSITION, dealTicketData)
                        .putExtra(KEY_AGGREGATION_EPIC, currentAggregationKey.epic)
                        .putExtra(KEY_AGGREGATION_DIRECTION, currentAggregationKey.direction)
                        .putExtra(KEY_AGGREGATION_KEY, currentAggregationKey.key)
    }
}
