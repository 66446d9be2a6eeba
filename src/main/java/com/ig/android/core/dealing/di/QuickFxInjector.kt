package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.di.tickets.AggregatedQuickClosePositionModule
import com.ig.android.core.dealing.di.tickets.QuickClosePositionTicketComponent
import com.ig.android.core.dealing.di.tickets.QuickFxParentComponent

/**
 * Injectors needed for quick trading components.
 */
interface QuickFxInjector {

    /** the QuickClosePositionTicketComponent built with the given module */
    operator fun plus(module: AggregatedQuickClosePositionModule): QuickClosePositionTicketComponent

    /**
     * Returns the parent component for quick FX screens; unlike the close ticket component, it
     * needs no module argument.
     */
    fun quickFxParentComponent(): QuickFxParentComponent
}
