/*
 * Declares the navigation the dealing screens call to open screens outside their own container,
 * such as deal tickets, MTF deals, turbos markets, registration, alerts, watchlists, settings and
 * payments. Callers depend only on this interface, never on the target screens' classes. Some
 * methods take an Activity and others only a Context.
 */
package com.ig.android.core.dealing.navigation

import android.app.Activity
import android.content.Context
import com.ig.android.core.base.tracking.RegistrationSource
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.data.TurbosDirection
import com.ig.android.core.dealing.deal.tabs.ContingentOrdersData
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationKey

/**
 * Screens the dealing screens open outside their own container: deal tickets for a market, a
 * deal or an aggregate, MTF deals and markets, watchlists, alerts, settings and payments.
 */
interface DealingNavigator {
    /**
     * The two deal-ticket calls differ only in whether a deal direction is passed in.
     */
    fun openDealTicket(activity: Activity, data: DealTicketData)

    fun openDealTicketWithDirection(activity: Activity, data: DealTicketData, direction: DealDirection)

    fun openDealWithId(activity: Activity, data: DealTicketData, dealId: String, isFromTrades: Boolean)

    fun openDealById(context: Context, data: DealTicketData, dealId: String)

    /**
     * contingentOrders is nullable, so a caller with no contingent orders passes null.
     */
    fun openDealWithOrders(context: Context, data: DealTicketData, dealId: String, contingentOrders: ContingentOrdersData?)

    /**
     * Opens a deal identified by an aggregation key instead of a deal id.
     */
    fun openAggregatedDeal(context: Context, data: DealTicketData, aggregationKey: AggregationKey)

    fun openMtfDeal(activity: Activity, underlyingName: String, instrumentEpic: String, dealId: String)

    /**
     * Takes the same arguments as openMtfDeal except that a flag replaces the deal id.
     */
    fun openMtfDealFlagged(activity: Activity, underlyingName: String, instrumentEpic: String, isFlagged: Boolean)

    fun openTurbosMarket(activity: Activity, referenceEpic: String, turbosDirection: TurbosDirection, marketName: String)

    fun openRegistration(context: Context, source: RegistrationSource)

    fun openAlertsList(context: Context)

    /**
     * The watchlist id selects one list. openWatchlistPage takes no id.
     */
    fun openWatchlistById(context: Context, watchlistId: String)

    fun openWatchlistPage(context: Context)

    fun openSettingsSection(context: Context)

    fun openSettings(context: Context)

    fun openDealSettings(context: Context)

    fun openPaymentsTabs(context: Context)
}
