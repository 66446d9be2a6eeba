/*
 * Converts between order time-in-force values and the labels shown in the good-till field. One
 * date-time format is used in both directions, so a label produced by toGoodTill parses back to
 * the same instant, down to the format's precision.
 */
package com.ig.android.core.dealing.deal.order.goodtill

import com.ig.android.core.base.time.DateFormatProvider
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.trade.orders.data.OrderTimeInForce
import com.ig.android.core.dealing.trade.orders.data.TimeInForce
import com.ig.core.android.commons.resources.StringResolver
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class GoodTillParser @Inject constructor(
    private val stringResolver: StringResolver,
    dateFormatProvider: DateFormatProvider
) {

    private val dateTimeFormat: SimpleDateFormat = dateFormatProvider.dateTime

    fun toGoodTill(orderTimeInForce: OrderTimeInForce): GoodTill = with(orderTimeInForce) {
        when (this) {
            OrderTimeInForce.GoodTillCancelled -> GoodTill.Cancelled
            is OrderTimeInForce.GoodTillDate -> GoodTill.Time(dateTimeFormat.format(Date(date)))
        }
    }

    /**
     * The input is matched against the resolved label strings. The cancelled label maps to
     * GOOD_TILL_CANCELLED with no time. Any other text is parsed as a date, and text that does not
     * fit the format makes parse throw.
     */
    fun parseGoodTill(goodTill: String): Pair<TimeInForce, Long?> =
        when (goodTill) {
            stringResolver.getString(R.string.orders_good_till_cancelled) -> TimeInForce.GOOD_TILL_CANCELLED to null
            // The pick-time label is a prompt rather than a value, so it is rejected.
            stringResolver.getString(R.string.orders_good_till_pick_time) ->
                throw IllegalArgumentException("Either pass date or cancelled.")
            else -> TimeInForce.GOOD_TILL_DATE to dateTimeFormat.parse(goodTill).time
        }
}
