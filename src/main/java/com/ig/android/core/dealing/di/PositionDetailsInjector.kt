package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.di.tickets.PositionDetailsComponent

/**
 * The interface of a dependency injection provider for the position details component
 */
interface PositionDetailsInjector {
    /** the PositionDetailsComponent */
    fun positionDetailsComponent(): PositionDetailsComponent
}
