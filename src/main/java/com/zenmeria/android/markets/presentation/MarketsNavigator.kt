/*
 * Declares the screen-opening actions for market features, each taking the Activity to start from.
 * Most actions take either DealTicketData or an epic string, and the turbos ticket is the one
 * exception. Callers depend only on this contract, so each implementation decides how a screen is
 * reached.
 */
package com.zenmeria.android.markets.presentation

import android.app.Activity
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.data.TurbosDirection

interface MarketsNavigator {
    fun openDealTicket(activity: Activity, dealTicketData: DealTicketData)
    /**
     * Works like openDealTicket, but the ticket also receives a preset deal direction.
     */
    fun openDealTicketWithDirection(activity: Activity, data: DealTicketData,
                                    direction: DealDirection)

    /**
     * Turbos tickets take an epic, direction and market name instead of DealTicketData.
     */
    fun openTurbosTicket(activity: Activity, epic: String, turbosDirection: TurbosDirection,
                         marketName: String)

    fun openAddToWatchlist(activity: Activity, epic: String)
    /**
     * This is the only action that takes a market name alongside the epic, apart from the turbos
     * ticket.
     */
    fun openMarketEpicDeal(activity: Activity, marketName: String, epic: String)
    fun openMarketInfo(activity: Activity, dealTicketData: DealTicketData)
    fun openChart(activity: Activity, epic: String)
    fun openMarketNews(activity: Activity, dealTicketData: DealTicketData)
    fun openAnonymousChart(activity: Activity, epic: String)
    fun openNewAlert(activity: Activity, dealTicketData: DealTicketData)
    fun openNewOrder(activity: Activity, dealTicketData: DealTicketData)
}
