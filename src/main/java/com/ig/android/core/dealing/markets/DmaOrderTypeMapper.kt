/*
 * Turns DMA order types, given either as names or as numeric codes, into DmaOrderType. Both
 * parsers map onto the same three values and hand anything else, null included, to
 * throwUnmatchedValue.
 */
package com.ig.android.core.dealing.markets

import com.ig.android.core.dealing.markets.data.DmaOrderType
import com.ig.android.core.dealing.utils.throwUnmatchedValue

object DmaOrderTypeMapper {
    fun parseOrderType(value: String?): DmaOrderType {
        return when (value) {
            "Market" -> DmaOrderType.MARKET
            "MarketLimit" -> DmaOrderType.MARKET_LIMIT
            "MarketStop" -> DmaOrderType.MARKET_STOP
            else -> throwUnmatchedValue(value, "orderType")
        }
    }

    /**
     * Code "1" matches MARKET just as the name "Market" does; matching is exact, so "01" or " 1"
     * falls through to throwUnmatchedValue.
     */
    fun parseOrderTypeCode(value: String?): DmaOrderType {
        return when (value) {
            "1" -> DmaOrderType.MARKET
            "2" -> DmaOrderType.MARKET_LIMIT
            "3" -> DmaOrderType.MARKET_STOP
            else -> throwUnmatchedValue(value, "orderType")
        }
    }
}
