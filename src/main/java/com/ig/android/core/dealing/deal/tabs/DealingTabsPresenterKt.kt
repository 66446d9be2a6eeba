/*
 * Bundles the four values zipped when the screen loads (instrument, first market status, first
 * account info and edit-book-cost flag) for building the tabs.
 */
package com.ig.android.core.dealing.deal.tabs

import com.ig.android.core.dealing.DealingAccountInfo
import com.ig.android.core.dealing.deal.InstrumentWithName
import com.ig.android.core.instruments.data.MarketStatus

internal data class DealingTabsData(
        val instrument: InstrumentWithName,
        val marketStatus: MarketStatus,
        val accountInfo: DealingAccountInfo,
        val isEditBookCostAvailable: Boolean)
