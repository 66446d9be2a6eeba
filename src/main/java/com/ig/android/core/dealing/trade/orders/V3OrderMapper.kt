/*
 * Translates domain create, edit and delete order requests into the API request shapes sent to the
 * dealing service. Each map function copies fields across one to one, turns enums into API strings
 * with toApiString, and hands any margin to the injected margin mapper. The private helper splits
 * time in force into a string plus an optional good-till date, so the date is set only for the
 * GoodTillDate case.
 */
package com.ig.android.core.dealing.trade.orders

import com.ig.android.core.dealing.trade.margin.V3MarginMapper
import com.ig.android.core.dealing.trade.orders.data.OrderTimeInForce
import com.ig.android.core.dealing.trade.orders.data.api.ApiCreateOrderRequest
import com.ig.android.core.dealing.trade.orders.data.api.ApiDeleteOrderRequest
import com.ig.android.core.dealing.trade.orders.data.api.ApiEditOrderRequest
import com.ig.android.core.dealing.trade.orders.data.requests.CreateOrderRequest
import com.ig.android.core.dealing.trade.orders.data.requests.DeleteOrderRequest
import com.ig.android.core.dealing.trade.orders.data.requests.EditOrderRequest
import com.ig.android.core.dealing.utils.extensions.isDistanceGuaranteed
import com.ig.android.core.dealing.utils.extensions.toApiString

class V3OrderMapper(private val v3MarginMapper: V3MarginMapper) {

    /**
     * Stop and limit distances are optional, and their distance fields become null when absent.
     * guaranteedStop is read from the stop distance through isDistanceGuaranteed, which is called
     * even when that distance is null.
     */
    fun mapCreateOrderRequest(request: CreateOrderRequest): ApiCreateOrderRequest =
        ApiCreateOrderRequest(
            level = request.orderLevel,
            size = request.dealSize,
            currencyCode = request.currency.code,
            direction = request.direction.toApiString(),
            type = request.orderType.toApiString(),
            dealReference = request.dealReference,
            timeInForce = request.timeInForce.toApiString(),
            goodTillDate = request.timeInForce.extractGoodTillDate(),
            epic = request.epic,
            submittedTimestamp = request.heartbeat,
            expiry = request.expiry,
            stopDistance = request.stopDistance?.distance,
            forceOpen = request.forceOpen,
            guaranteedStop = request.stopDistance.isDistanceGuaranteed(),
            limitDistance = request.limitDistance?.distance,
            dealTicketMargin = request.margin?.let(v3MarginMapper::toApiRequest)
        )

    /**
     * Unlike create, this sends no epic, size, direction, currency, expiry or forceOpen. The
     * repository passes the order's id separately as the dealId.
     */
    fun mapEditOrderRequest(request: EditOrderRequest): ApiEditOrderRequest =
        ApiEditOrderRequest(
            level = request.orderLevel,
            type = request.orderType.toApiString(),
            dealReference = request.dealReference,
            timeInForce = request.timeInForce.toApiString(),
            goodTillDate = request.timeInForce.extractGoodTillDate(),
            submittedTimestamp = request.heartbeat,
            limitDistance = request.limitDistance?.distance,
            guaranteedStop = request.stopDistance.isDistanceGuaranteed(),
            stopDistance = request.stopDistance?.distance,
            dealTicketMargin = request.margin?.let(v3MarginMapper::toApiRequest)
        )

    /**
     * Only the deal reference and heartbeat timestamp go in the body, and the order id travels
     * separately in the repository call.
     */
    fun mapDeleteOrderRequest(request: DeleteOrderRequest): ApiDeleteOrderRequest =
        ApiDeleteOrderRequest(
            dealReference = request.dealReference,
            submittedTimestamp = request.heartbeat
        )

    /**
     * GoodTillDate(5000) yields 5000, and GoodTillCancelled yields null.
     */
    private fun OrderTimeInForce.extractGoodTillDate(): Long? =
        when (this) {
            is OrderTimeInForce.GoodTillDate -> date
            else -> null
        }
}
