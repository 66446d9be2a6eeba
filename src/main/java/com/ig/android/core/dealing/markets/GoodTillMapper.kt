/*
 * Maps time-in-force values from DMA data, streamed WouDma updates and good-till strings to
 * MtfTimeInForce or OrderTimeInForce. Missing input falls back to the cancelled variant. A
 * good-till string is either "GTC" in any case, or a date parsed with the "dd/MM/yy HH:mm" pattern
 * into epoch milliseconds. mapGoodTillData first assembles such a string from its parts and then
 * routes it through mapGoodTillString.
 */
package com.ig.android.core.dealing.markets

import com.ig.android.core.dealing.data.api.ApiDma
import com.ig.android.core.dealing.markets.data.api.ApiDmaData
import com.ig.android.core.dealing.markets.data.api.ApiGoodTillData
import com.ig.android.core.dealing.streaming.order.api.WouDma
import com.ig.android.core.dealing.trade.orders.MtfTimeInForce
import com.ig.android.core.dealing.trade.orders.data.OrderTimeInForce
import com.ig.android.core.dealing.utils.formatting.DateFormats
import com.ig.android.core.dealing.utils.formatting.DatePattern
import com.ig.android.core.dealing.utils.formatting.StringFormats

class GoodTillMapper {
    private companion object {
    }

    fun mapDma(dma: ApiDma?): MtfTimeInForce {
        if (dma == null) return MtfTimeInForce.TillCancelled
        return parseTimeInForce(dma.timeInForceValue)
    }

    fun mapDmaData(data: ApiDmaData?): MtfTimeInForce {
        if (data == null) return MtfTimeInForce.TillCancelled
        return parseTimeInForce(data.timeInForceValue)
    }

    fun mapWouDma(dma: WouDma?): MtfTimeInForce {
        // Only a non-null dma whose timeInForce is exactly "0" maps to ForDay; every other value
        // gives TillCancelled.
        if (dma == null || dma.timeInForce != "0") return MtfTimeInForce.TillCancelled
        return MtfTimeInForce.ForDay
    }

    fun mapGoodTillData(data: ApiGoodTillData?): OrderTimeInForce {
        if (data == null) return OrderTimeInForce.GoodTillCancelled
        // Hour and minute are zero-padded to two digits, so hour 9 and minute 5 append " 09:05" to
        // data.date, matching the HH:mm part of the parse pattern.
        val date = StringFormats.getThreadLocalFormat("%s %02d:%02d").get().format(data.date, data.hour, data.minute)
        return mapGoodTillString(date)
    }

    fun mapGoodTillString(goodTillString: String?): OrderTimeInForce {
        // Null or empty input is checked before isGtc and the parse, so it never reaches the date
        // parser.
        if (goodTillString.isNullOrEmpty()) return OrderTimeInForce.GoodTillCancelled
        if (isGtc(goodTillString)) return OrderTimeInForce.GoodTillCancelled
        val timeMillis = parseGoodTillDate(goodTillString)
        return OrderTimeInForce.GoodTillDate(timeMillis)
    }

    /**
     * This uses the supplied time instead of parsing. A null string is not GTC, so it yields
     * GoodTillDate.
     */
    fun mapGoodTillWithTime(goodTillString: String?, timeMillis: Long): OrderTimeInForce {
        if (isGtc(goodTillString)) return OrderTimeInForce.GoodTillCancelled
        return OrderTimeInForce.GoodTillDate(timeMillis)
    }

    /**
     * Kotlin's nullable equals returns false for a null receiver here, because "GTC" is not null.
     */
    private fun isGtc(goodTill: String?): Boolean {
        return goodTill.equals(other = "GTC", ignoreCase = true)
    }

    // Anything other than "GoodForDay" is treated as good till cancelled
    private fun parseTimeInForce(value: String?): MtfTimeInForce {
        if (value == "GoodForDay") return MtfTimeInForce.ForDay
        return MtfTimeInForce.TillCancelled
    }

    /**
     * The formatter is fetched through a thread-local getter on each call. A string that fails to
     * parse is not caught here, so the failure reaches the caller.
     */
    private fun parseGoodTillDate(till: String): Long {
        return DateFormats.getThreadLocalFormat(DatePattern("dd/MM/yy HH:mm")).get()
            .parse(till).time
    }
}
