package com.ig.android.core.dealing.deal.tabs

import com.ig.android.core.dealing.DealingAccountInfo
import com.ig.android.core.dealing.deal.InstrumentWithName
import com.ig.android.core.instruments.data.MarketStatus

/**
 * Everything the dealing tabs need about the instrument, its market status and the account,
 * gathered in one value.
 */
data class Data(
    val instrument: InstrumentWithName,
    val marketStatus: MarketStatus,
    val accountInfo: DealingAccountInfo,
    /** true if the book cost can be edited. */
    val editBookCostAvailable: Boolean
)
