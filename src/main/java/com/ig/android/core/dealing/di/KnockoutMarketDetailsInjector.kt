/*
 * Gives access to a KnockoutMarketDetailsComponent through one read-only property.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.di.tickets.KnockoutMarketDetailsComponent

interface KnockoutMarketDetailsInjector {

    val knockoutMarketDetailsComponent: KnockoutMarketDetailsComponent
}
