/*
 * Decides whether a given market status allows the action.
 */
package com.ig.android.core.dealing

import com.ig.android.core.instruments.data.MarketStatus

interface MarketStatusAvailability {

    fun isAvailable(marketStatus: MarketStatus): Boolean
}
