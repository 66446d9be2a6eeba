/*
 * Turns a streamed order feed for one account into typed deal updates. observeOrders subscribes in
 * distinct mode to the UPDATE field of the account's item. Each value goes through
 * parseItemUpdate, which strips the keyword, reads the JSON into ApiOrdersUpdate with Jackson, and
 * hands it to mapApiUpdate for the generic mapper. Any failure or non-order value yields Empty,
 * and the resulting Optionals then pass through filterEmpty.
 */
package com.ig.android.core.dealing.streaming.order

import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.streaming.DealUpdate
import com.ig.android.core.dealing.streaming.order.api.ApiOrdersUpdate
import com.ig.android.core.dealing.streaming.order.mapper.OrderUpdateMapper
import com.ig.android.core.dealing.utils.LoggerHolder
import com.ig.android.core.dealing.utils.extensions.filterEmpty
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.lightstreamer.rx.RxStreamerSubscription
import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.Item
import com.ig.lightstreamer.subscription.StreamerItemUpdate
import com.ig.lightstreamer.subscription.StreamerSubscription
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

internal class OrdersUpdateSubscription<T : OrderData>(
    private val streamerClient: RxStreamerClient,
    private val orderUpdateMapper: OrderUpdateMapper<T>,
    private val objectMapper: ObjectMapper
) {

    /**
     * Each call creates its own streamer subscription. BUFFER keeps every update queued, without
     * bound, while downstream lags.
     */
    fun observeOrders(accountId: String): Flowable<DealUpdate<T>> =
        streamerClient.create(RxStreamerSubscription(buildSubscription(itemFor(accountId)), {
            parseItemUpdate(it)
        }, BackpressureStrategy.BUFFER))
            .filterEmpty()

    /**
     * Mapper exceptions become Empty here without logging, so they never reach the logging catch
     * in parseItemUpdate.
     */
    private fun mapApiUpdate(update: ApiOrdersUpdate): Optional<DealUpdate<T>> {
        return try {
            orderUpdateMapper.toDealUpdate(update)
        } catch (e: Exception) {
            Empty
        }
    }

    // Order updates arrive as JSON prefixed with the WOU keyword
    private fun parseItemUpdate(update: StreamerItemUpdate): Optional<DealUpdate<T>> {
        // A missing field defaults to the empty string, which fails isOrderUpdate and yields
        // Empty. Trimming lets a value with surrounding whitespace still start with the keyword.
        val rawOrder = update.getValueOrDefault(UPDATE_FIELD, "").trim()
        return try {
            when {
                rawOrder.isOrderUpdate -> {
                    mapApiUpdate(objectMapper.readValue(rawOrder.removePrefix(WOU_KEYWORD), ApiOrdersUpdate::class.java))
                }
                else -> Empty
            }
        } catch (e: Exception) {
            // Reached when Jackson cannot read the text after the keyword; the raw value is logged
            // with the error.
            LoggerHolder.logErrorAndReturn(Empty, "Failed parsing tick $rawOrder", e)
        }
    }

    private fun buildSubscription(item: Item) =
        StreamerSubscription.builder().distinctMode().withItem(item).withFields(UPDATE_FIELD).build()

    /**
     * For account "A1" the item name is "M___.MGE|A1-WO-JSON".
     */
    private fun itemFor(id: String) = Item("$ACCOUNT_PREFIX$id$ITEM_SUFFIX")

    /**
     * A bare "WOU" with nothing after it is rejected, so readValue is never handed empty input.
     */
    private val String.isOrderUpdate get() = startsWith(WOU_KEYWORD) && length > WOU_KEYWORD.length

    companion object {
        private val UPDATE_FIELD = Field("UPDATE")
        private const val WOU_KEYWORD = "WOU"
        private const val ACCOUNT_PREFIX = "M___.MGE|"
        private const val ITEM_SUFFIX = "-WO-JSON"
    }
}
