/*
 * Supplies order list data for each product family, emitting one list per fetch that pairs market
 * data with order data. MTF uses its own pair type.
 */
package com.ig.android.core.dealing.orders

import com.ig.android.core.dealing.data.OrderData
import io.reactivex.Single

interface OrdersListRepository {

    fun fetchOtcOrders(): Single<List<MarketDataWithOrderData<OrderData.Otc.List>>>

    fun fetchMtfOrders(): Single<List<MtfMarketDataWithOrderData>>

    fun fetchShareDealingOrders(): Single<List<MarketDataWithOrderData<OrderData.ShareDealing>>>
}
