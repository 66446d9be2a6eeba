/*
 * Builds an OrderSubscription whose field list, parser and item-name builder all match the
 * concrete OrderRates subtype of an initial value. createSubscription picks the branch by that
 * value's class. Each parser closure reads the level and contract size from every update, formats
 * the level to the requested decimal places and copies fields that are not streamed from the
 * initial value. Any exception a parser throws, such as BigDecimal rejecting a non-numeric string,
 * is caught in OrderSubscription.tryParse and that update is dropped.
 */
package com.ig.android.core.dealing.streaming.order

import com.ig.android.core.dealing.data.LimitMapper
import com.ig.android.core.dealing.data.StopMapper
import com.ig.android.core.dealing.markets.OtcOrderTypeMapper
import com.ig.android.core.dealing.utils.extensions.subscriptionString
import com.ig.android.core.dealing.utils.extensions.valueOrException
import com.ig.android.core.dealing.utils.formatting.formatDecimalString
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.StreamerItemUpdate
import java.math.BigDecimal

internal class OrderSubscriptionFactory(
        private val rxStreamerClient: RxStreamerClient,
        private val stopMapper: StopMapper,
        private val limitMapper: LimitMapper,
        private val otcOrderTypeMapper: OtcOrderTypeMapper
) {

    /**
     * Each field array passed to OrderSubscription also builds the item name, so a parser only
     * reads fields that belong to its own array.
     */
    private companion object {
        internal val levelField = Field("WO_LEVEL")

        internal val contractSizeField = Field("WO_CONTRACT_SIZE")
        private val requestTypeField = Field("WO_REQUEST_TYPE")
        private val stopField = Field("WO_STOP")
        private val limitField = Field("WO_LIMIT")
        private val stopTypeField = Field("WO_STOP_TYPE_ENUM")

        internal val reservedCashField = Field("WO_RESERVED_CASH")

        internal val otcFields =
                arrayOf(levelField, contractSizeField, requestTypeField, stopField, limitField, stopTypeField)

        internal val shareDealingFields =
                arrayOf(levelField, contractSizeField, reservedCashField)

        internal val mtfFields =
                arrayOf(levelField, contractSizeField)
    }

    /**
     * Only the level and size change per update; time in force, order type and full DMA size stay
     * as in the given Mtf value.
     */
    private fun mtfRatesParser(decimalPlaces: Int, mtf: OrderRates.Mtf): (StreamerItemUpdate) -> OrderRates.Mtf = { data ->
        OrderRates.Mtf(
                levelFormatted = formatDecimalString(data.valueOrException(levelField), decimalPlaces),
                size = BigDecimal(data.valueOrException(contractSizeField)),
                timeInForce = mtf.timeInForce,
                orderType = mtf.orderType,
                fullDmaSize = mtf.fullDmaSize
        )
    }

    /**
     * Level, size and request type are read with valueOrException, while limit, stop and stop type
     * default to an empty string. A missing limit or stop therefore does not fail the parse, and
     * the mappers decide what an empty string yields.
     */
    private fun otcRatesParser(decimalPlaces: Int, otc: OrderRates.Otc): (StreamerItemUpdate) -> OrderRates.Otc = { data ->
        OrderRates.Otc(
                levelFormatted = formatDecimalString(data.valueOrException(levelField), decimalPlaces),
                size = BigDecimal(data.valueOrException(contractSizeField)),
                orderType = otcOrderTypeMapper.parseOrderType(data.valueOrException(requestTypeField)),
                timeInForce = otc.timeInForce,
                limitDistance = limitMapper.distanceFromString(data.getValueOrDefault(limitField, "")),
                stopDistance = stopMapper.distanceFromStrings(data.getValueOrDefault(stopField, ""), data.getValueOrDefault(stopTypeField, ""))
        )
    }

    /**
     * Reserved cash is required here as well, but its currency, time in force and order type come
     * from the initial value.
     */
    private fun shareDealingRatesParser(decimalPlaces: Int, dealing: OrderRates.ShareDealing): (StreamerItemUpdate) -> OrderRates.ShareDealing = { data ->
        OrderRates.ShareDealing(
                levelFormatted = formatDecimalString(data.valueOrException(levelField), decimalPlaces),
                size = BigDecimal(data.valueOrException(contractSizeField)),
                reservedCash = BigDecimal(data.valueOrException(reservedCashField)),
                reservedCashCurrency = dealing.reservedCashCurrency,
                timeInForce = dealing.timeInForce,
                orderType = dealing.orderType
        )
    }

    /**
     * The cast is unchecked because generics are erased. Each branch builds a subscription of
     * initialValue's own class, which fits T when T is that class or a supertype. Any other
     * OrderRates subtype reaches the else branch and throws IllegalStateException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : OrderRates> createSubscription(decimalPlaces: Int, initialValue: T): OrderSubscription<T> {
        // Each item name is built from the subscribed fields and the deal id (or epic)
        return when (initialValue) {
            is OrderRates.Otc -> OrderSubscription(rxStreamerClient, otcFields, otcRatesParser(decimalPlaces, initialValue)) {
                "V2-M-" + otcFields.subscriptionString() + '|' + it
            }
            is OrderRates.ShareDealing -> OrderSubscription(rxStreamerClient, shareDealingFields, shareDealingRatesParser(decimalPlaces, initialValue)) {
                "V2-M-" + shareDealingFields.subscriptionString() + '|' + it + ".FREE"
            }
            is OrderRates.Mtf -> OrderSubscription(rxStreamerClient, mtfFields, mtfRatesParser(decimalPlaces, initialValue)) {
                "V2-M-" + mtfFields.subscriptionString() + '|' + it
            }
            else -> throw IllegalStateException("This should never happen")
        } as OrderSubscription<T>
    }
}
