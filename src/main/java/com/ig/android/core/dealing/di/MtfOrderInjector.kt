package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.di.tickets.MtfOrderTicketComponent

/**
 * The interface of a dependency injection provider for subcomponents of the MTF order component
 */
interface MtfOrderInjector : MtfDealInjector {
    /** the MtfOrderTicketComponent */
    fun createOrderTicketComponent(): MtfOrderTicketComponent
}
