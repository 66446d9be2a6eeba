package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.history.di.HistoryModule
import dagger.Subcomponent
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.dealing.alerts.inspiration.AlertsInspirationFragment
import com.ig.android.core.dealing.inspirations.presentation.InspirationsFragment
import com.ig.android.core.dealing.orders.presentation.OrdersFragment
import com.ig.android.core.dealing.positions.closed.presentation.ClosedPositionsFragment
import com.ig.android.core.dealing.positions.presentation.PositionsFragment
import com.ig.android.core.dealing.trades.TradesActivity
import com.ig.android.core.dealing.trades.TradesFragment

/**
 * Component interface exposing methods to inject the trades screens.
 */
@DealingListScope
@Subcomponent(modules = [TradesModule::class, HistoryModule::class])
interface TradesComponent : ErrorHandlingComponent {

    /**
     * Injects [AlertsInspirationFragment].
     */
    fun injectAlertsInspiration(fragment: AlertsInspirationFragment)

    /**
     * Injects [InspirationsFragment].
     */
    fun injectInspirations(fragment: InspirationsFragment)

    /**
     * Injects [OrdersFragment].
     */
    fun injectOrders(fragment: OrdersFragment)

    /**
     * Injects [ClosedPositionsFragment].
     */
    fun injectClosedPositions(fragment: ClosedPositionsFragment)

    /**
     * Injects [PositionsFragment].
     */
    fun injectPositions(fragment: PositionsFragment)

    /**
     * Injects [TradesActivity].
     */
    fun injectTradesActivity(activity: TradesActivity)

    /**
     * Injects [TradesFragment].
     */
    fun injectTrades(fragment: TradesFragment)
}
