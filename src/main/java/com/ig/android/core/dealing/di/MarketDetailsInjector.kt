/*
 * Gives access to a MarketDetailsComponent through one read-only property.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.di.tickets.MarketDetailsComponent

interface MarketDetailsInjector {

    val marketDetailsComponent: MarketDetailsComponent
}
