/*
 * Converts OTC order type codes into OtcOrderType: "US" gives STOP and "UL" gives LIMIT. Any other
 * value, including a case difference, goes to throwUnmatchedValue.
 */
package com.ig.android.core.dealing.markets

import com.ig.android.core.dealing.markets.data.OtcOrderType
import com.ig.android.core.dealing.utils.throwUnmatchedValue

object OtcOrderTypeMapper {
    fun parseOrderType(value: String): OtcOrderType {
        return when (value) {
            "US" -> OtcOrderType.STOP
            "UL" -> OtcOrderType.LIMIT
            else -> throwUnmatchedValue(value, "orderType")
        }
    }
}
