package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.di.tickets.CloseFxPositionTicketComponent
import com.ig.android.core.dealing.di.tickets.ClosePositionTicketComponent
import com.ig.android.core.dealing.di.tickets.EditPositionTicketComponent

/**
 * The interface of a dependency injection provider for subcomponents of the position component
 */
interface PositionInjector : MarketInjector {
    /** the ClosePositionTicketComponent */
    fun closePositionTicketComponent(): ClosePositionTicketComponent

    /** the EditPositionTicketComponent */
    fun editPositionTicketComponent(): EditPositionTicketComponent

    /** the CloseFxPositionTicketComponent */
    fun closeFxPositionTicketComponent(): CloseFxPositionTicketComponent
}
