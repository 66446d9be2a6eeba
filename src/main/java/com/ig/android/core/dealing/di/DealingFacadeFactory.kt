/*
 * Supplies a DealingFacade through get(); whether the instance is shared is left to implementers.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.DealingFacade

interface DealingFacadeFactory {
    fun get(): DealingFacade
}
