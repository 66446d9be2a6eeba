/*
 * Builds order list display items from market data paired with order data, with one method each
 * for OTC, MTF and share dealing. Each method gets a stream of the market's non-tradeable rates
 * for the held account and a stream of the order's own rates, keyed by deal id and given the
 * market's decimal places factor. It then hands both streams to the combiner, which produces the
 * item's details stream. The remaining item fields are copied directly from the market and order
 * data.
 */
package com.ig.android.core.dealing.orders

import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.orders.data.models.OrderListItem
import com.ig.android.core.dealing.streaming.StreamRepository
import com.ig.android.core.dealing.trade.orders.OrderDetailsCombiner
import com.ig.android.core.dealing.data.delayTimeOrZero

class OrderListItemFactory(
    private val streamRepository: StreamRepository,
    private val orderDetailsCombiner: OrderDetailsCombiner,
    private val account: Account
) {

    fun createOtcListItem(
        item: MarketDataWithOrderData<OrderData.Otc.List>
    ): OrderListItem.Otc {
        val marketData = item.marketData
        val orderData = item.orderData
        val rateStream = streamRepository.streamNonTradeableRates(
            marketData,
            account
        )
        // The decimal places factor comes from the market data, not the order, so both rate
        // streams use the same market precision.
        val orderRateStream =
            streamRepository.streamOrderRates(
                orderData.orderRates,
                orderData.dealId,
                marketData.decimalPlacesFactor
            )
        // The OTC combiner receives only the order's direction, whereas the share dealing combiner
        // below receives the whole order data.
        val orderDetailsStream = orderDetailsCombiner.combineOtcList(
            orderData.direction,
            rateStream,
            orderRateStream
        )

        return OrderListItem.Otc(
            displayName = marketData.instrumentName,
            editable = marketData.isEditable,
            epic = marketData.epic,
            orderData = orderData,
            orderDetailsStream = orderDetailsStream,
            marketDelayTime = marketData.delayTimeOrZero(),
            displayPeriod = marketData.displayPeriod
        )
    }

    /**
     * Follows the same steps as the OTC method but uses MTF rate streaming and the MTF direction
     * combiner.
     */
    fun createMtfListItem(
        item: MtfMarketDataWithOrderData
    ): OrderListItem.Mtf {
        val marketData = item.marketData
        val orderData = item.orderData

        val rateStream =
            streamRepository.streamMtfNonTradeableRates(marketData, account)
        val orderRateStream =
            streamRepository.streamOrderRates(
                orderData.orderRates,
                orderData.dealId,
                marketData.decimalPlacesFactor
            )
        val orderDetailsStream = orderDetailsCombiner.combineMtfDirection(
            orderData.direction,
            rateStream,
            orderRateStream
        )

        // Unlike the OTC and share dealing items, the display period comes from the market's
        // expiry period, and the item also carries the MTF instrument.
        return OrderListItem.Mtf(
            displayName = marketData.instrumentName,
            editable = marketData.isEditable,
            epic = marketData.epic,
            orderData = orderData,
            orderDetailsStream = orderDetailsStream,
            marketDelayTime = marketData.delayTimeOrZero(),
            displayPeriod = marketData.expiryPeriod,
            mtfInstrument = marketData.mtfInstrument
        )
    }

    fun createShareDealingListItem(
        item: MarketDataWithOrderData<OrderData.ShareDealing>
    ): OrderListItem.ShareDealing {
        val marketData = item.marketData
        val orderData = item.orderData

        val rateStream =
            streamRepository.streamNonTradeableRates(marketData, account)
        val orderRateStream =
            streamRepository.streamOrderRates(
                orderData.orderRates,
                orderData.dealId,
                marketData.decimalPlacesFactor
            )
        // The full order data is passed here instead of just the direction, so this combiner can
        // read any order field.
        val orderDetailsStream = orderDetailsCombiner.combineShareDealingOrder(
            orderData,
            rateStream,
            orderRateStream
        )

        return OrderListItem.ShareDealing(
            displayName = marketData.instrumentName,
            editable = marketData.isEditable,
            epic = marketData.epic,
            orderData = orderData,
            orderDetailsStream = orderDetailsStream,
            marketDelayTime = marketData.delayTimeOrZero(),
            displayPeriod = marketData.displayPeriod
        )
    }
}
