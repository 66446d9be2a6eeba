/*
 * Reads share dealing good-till values into ShareDealingOrderTimeInForce. "GTC" in any case means
 * good till cancelled. Otherwise the day variant carries epoch milliseconds, either parsed from a
 * "dd/MM/yy HH:mm" string or supplied by the caller.
 */
package com.ig.android.core.dealing.markets

import com.ig.android.core.dealing.trade.orders.data.ShareDealingOrderTimeInForce
import com.ig.android.core.dealing.utils.throwUnmatchedValue
import com.ig.android.core.dealing.utils.formatting.DateFormats
import com.ig.android.core.dealing.utils.formatting.DatePattern

class ShareDealingTimeInForceMapper {
    /**
     * Any non-GTC string is parsed as a date, so "DAY" reaches the date parser rather than
     * matching a keyword; parseTimeInForceWithDate handles that form.
     */
    fun parseTimeInForce(goodTill: String): ShareDealingOrderTimeInForce {
        if (isGtc(goodTill)) return ShareDealingOrderTimeInForce.GoodTillCancelled
        val timeMillis = parseGoodTillDate(goodTill)
        return ShareDealingOrderTimeInForce.GoodForDay(timeMillis)
    }

    /**
     * Accepts only "GTC" or "DAY", ignoring case; anything else goes to throwUnmatchedValue.
     */
    fun parseTimeInForceWithDate(goodTill: String, timeMillis: Long): ShareDealingOrderTimeInForce {
        return when {
            isGtc(goodTill) -> ShareDealingOrderTimeInForce.GoodTillCancelled
            isDay(goodTill) -> ShareDealingOrderTimeInForce.GoodForDay(timeMillis)
            else -> throwUnmatchedValue(goodTill, "goodTill")
        }
    }

    private fun isGtc(goodTill: String): Boolean {
        return goodTill.equals(other = "GTC", ignoreCase = true)
    }

    private fun isDay(goodTill: String): Boolean {
        return goodTill.equals(other = "DAY", ignoreCase = true)
    }

    private fun parseGoodTillDate(till: String): Long {
        return DateFormats.getThreadLocalFormat(DatePattern("dd/MM/yy HH:mm")).get()
            .parse(till).time
    }
}
