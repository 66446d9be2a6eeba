package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.di.tickets.EditOrderTicketComponent

/**
 * The interface of a dependency injection provider for subcomponents of the order component
 */
interface OrderInjector : MarketInjector {
    /** the EditOrderTicketComponent */
    fun editOrderTicketComponent(): EditOrderTicketComponent
}
