/*
 * Fetches working orders through OrdersListApi and pairs each entry's market with its order, both
 * mapped by OrderListMapper, into OTC, MTF or share-dealing lists. Each fetch makes its own
 * getWorkingOrders call and transforms the result inside the Single's map.
 */
package com.ig.android.core.dealing.orders

import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.utils.extensions.isWorkingOrder
import io.reactivex.Single

class V2OrdersListRepository(
    ordersListApi: OrdersListApi,
    private val mapper: OrderListMapper
) : OrdersListRepository {

    private val api = ordersListApi

    override fun fetchOtcOrders(): Single<List<MarketDataWithOrderData<OrderData.Otc.List>>> {
        // orders is taken from every entry before filtering, so an OTC order's relationships can
        // resolve to orders that are not working orders themselves; only entries that pass
        // isWorkingOrder are returned.
        return api.getWorkingOrders().map { result ->
            val orders = result.map { it.orderData }

            result.filter { it.orderData.isWorkingOrder() }
                .map { workingOrder ->
                    MarketDataWithOrderData(
                        marketData = mapper.mapToMarketData(workingOrder.market),
                        orderData = mapper.mapToOtcOrderData(workingOrder.orderData, orders)
                    )
                }
        }
    }

    override fun fetchMtfOrders(): Single<List<MtfMarketDataWithOrderData>> {
        // No working-order filter is applied here: every entry is mapped as MTF, and an exception
        // thrown by the mapper makes the Single emit an error instead of a list.
        return api.getWorkingOrders().map { result ->
            result
                .map { workingOrder ->
                    MtfMarketDataWithOrderData(
                        marketData = mapper.mapToMtfMarketData(workingOrder.market),
                        orderData = mapper.mapToMtfOrderData(workingOrder.orderData)
                    )
                }
        }
    }

    /**
     * Also unfiltered; share-dealing entries use the plain mapToMarketData rather than the MTF
     * market mapping.
     */
    override fun fetchShareDealingOrders(): Single<List<MarketDataWithOrderData<OrderData.ShareDealing>>> =
        api.getWorkingOrders().map {
            it.map { orderObject ->
                MarketDataWithOrderData(
                    marketData = mapper.mapToMarketData(orderObject.market),
                    orderData = mapper.mapToShareDealingOrderData(orderObject.orderData)
                )
            }
        }
}
