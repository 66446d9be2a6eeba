/*
 * Maps integer market status codes to MarketStatus. Null and codes outside the listed set, such as
 * 4 or 5, give null, which leaves the default to the caller.
 */
package com.ig.android.core.instruments.mapper

import com.ig.android.core.instruments.data.MarketStatus

internal object V2MarketStatusMapper {
    fun toMarketStatus(apiValue: Int?): MarketStatus? = when(apiValue) {
        0 -> MarketStatus.CLOSED
        1 -> MarketStatus.CALL
        2 -> MarketStatus.TRADEABLE
        3 -> MarketStatus.EDIT
        6 -> MarketStatus.TRADEABLE_NO_EDIT
        7 -> MarketStatus.AUCTION
        8 -> MarketStatus.AUCTION_NO_EDIT
        9 -> MarketStatus.SUSPENDED
        -1 -> MarketStatus.UNAVAILABLE
        else -> null
    }
}
