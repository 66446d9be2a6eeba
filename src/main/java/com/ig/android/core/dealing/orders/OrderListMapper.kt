/*
 * Contract for turning API order and market payloads into the domain order and market data used by
 * the order list, with separate methods per product family. Only the OTC order mapping also takes
 * a list of contingent orders alongside the order itself.
 */
package com.ig.android.core.dealing.orders

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.orders.data.api.ApiOrderData
import com.ig.android.core.dealing.orders.data.api.ApiOrderMarketData

interface OrderListMapper {

    fun mapToOtcOrderData(
        apiOrderData: ApiOrderData,
        contingentOrders: List<ApiOrderData>
    ): OrderData.Otc.List

    fun mapToMtfOrderData(
        apiOrderData: ApiOrderData
    ): OrderData.Mtf

    fun mapToShareDealingOrderData(
        apiOrderData: ApiOrderData
    ): OrderData.ShareDealing

    fun mapToMarketData(
        apiOrderMarketData: ApiOrderMarketData
    ): MarketData.List

    fun mapToMtfMarketData(
        apiOrderMarketData: ApiOrderMarketData
    ): MtfMarketData.List
}
