/*
 * Creates one client for each dealing API from the given factory as soon as a provider is built,
 * and keeps them as module-internal fields so that callers reuse these instances.
 */
package com.ig.android.core.dealing.utils.provider

import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.dealing.markets.MarketApi
import com.ig.android.core.dealing.orders.OrdersListApi
import com.ig.android.core.dealing.positions.PositionsListApi
import com.ig.android.core.dealing.trade.MtfDealingApi
import com.ig.android.core.dealing.trade.OtcDealingApi
import com.ig.android.core.dealing.trade.charges.api.EstimateChargesApi
import com.ig.android.core.dealing.trade.confirmation.DealConfirmationApi
import com.ig.android.core.dealing.trade.margin.MarginApi

/**
 * All eight services are created eagerly, in declaration order, during construction, and none is
 * created lazily, so any failure inside the factory surfaces when the provider is built.
 */
class ApiProvider(serviceFactory: ServiceFactory) {
    internal val otcDealingApi = serviceFactory.createService(OtcDealingApi::class.java)
    internal val mtfDealingApi = serviceFactory.createService(MtfDealingApi::class.java)
    internal val marketApi = serviceFactory.createService(MarketApi::class.java)
    internal val marginApi = serviceFactory.createService(MarginApi::class.java)
    internal val dealConfirmationApi =
            serviceFactory.createService(DealConfirmationApi::class.java)
    internal val ordersListApi = serviceFactory.createService(OrdersListApi::class.java)
    internal val positionsListApi = serviceFactory.createService(PositionsListApi::class.java)
    internal val estimateChargesApi = serviceFactory.createService(EstimateChargesApi::class.java)
}
