/*
 * Analytics calls for the dealing screens. Most take no arguments; market opens carry the
 * direction, epic and market name, and the position screens pass their mode as a plain string.
 */
package com.ig.android.core.dealing.tracker

import com.ig.android.core.dealing.data.DealDirection

/**
 * Screen views and deal events of the dealing screens, as the app's analytics reports them.
 */
interface DealingTracker {
    fun trackInsight()

    fun trackMarketOpened(direction: DealDirection, epic: String, marketName: String)

    fun trackAppDealingEvent(dealingEvent: AppDealingEvent)

    fun trackPositionsOpened(mode: String)

    fun trackCreatePosition()

    fun trackPositionsModeChanged(mode: String)

    fun trackMarketInfo()

    fun trackFxTicket()

    fun trackEditOrder()

    fun trackOpenPositions()

    fun trackClosedPositions()

    fun trackCreateOrder()

    fun trackCreateAlert()

    fun trackEditPosition()

    fun trackClosePosition()

    fun trackNewsList()

    fun trackQuickFxTicket()

    fun trackOrders()
}
