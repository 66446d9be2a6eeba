/*
 * Maps market status strings to MarketStatus by exact, case-sensitive match, so "closed" gives
 * null. "OFFLINE" maps to CALL, and null or any unlisted string also gives null.
 */
package com.ig.android.core.instruments.mapper

import com.ig.android.core.instruments.data.MarketStatus

internal object V4MarketStatusMapper {
    fun toMarketStatus(apiValue: String?): MarketStatus? = when (apiValue) {
        "CLOSED" -> MarketStatus.CLOSED
        "OFFLINE" -> MarketStatus.CALL
        "TRADEABLE" -> MarketStatus.TRADEABLE
        "TRADEABLE_NO_EDIT" -> MarketStatus.TRADEABLE_NO_EDIT
        "EDIT" -> MarketStatus.EDIT
        "AUCTION" -> MarketStatus.AUCTION
        "AUCTION_NO_EDIT" -> MarketStatus.AUCTION_NO_EDIT
        "SUSPENDED" -> MarketStatus.SUSPENDED
        "UNAVAILABLE" -> MarketStatus.UNAVAILABLE
        else -> null
    }
}
