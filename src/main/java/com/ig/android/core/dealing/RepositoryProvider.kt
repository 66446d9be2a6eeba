/*
 * Builds the dealing repositories by pairing each API from the ApiProvider with its mapper from
 * the MappersProvider. The position, order, margin, markets and MTF repositories are created once,
 * when the provider is constructed, and the same objects are returned on every read. The
 * positions-list and orders-list repositories are rebuilt on every call to their getters. Both
 * providers must be ready before construction, because every property reads them straight away.
 */
package com.ig.android.core.dealing

import com.ig.android.core.dealing.markets.MarketsRepository
import com.ig.android.core.dealing.markets.V2MarketsRepository
import com.ig.android.core.dealing.orders.OrdersListRepository
import com.ig.android.core.dealing.orders.V2OrdersListRepository
import com.ig.android.core.dealing.positions.PositionsListRepository
import com.ig.android.core.dealing.positions.V2PositionsListRepository
import com.ig.android.core.dealing.trade.margin.MarginRepository
import com.ig.android.core.dealing.trade.margin.MarginRepositoryImpl
import com.ig.android.core.dealing.trade.orders.MtfRepository
import com.ig.android.core.dealing.trade.orders.OrderRepository
import com.ig.android.core.dealing.trade.orders.V3OrderRepository
import com.ig.android.core.dealing.trade.positions.PositionRepository
import com.ig.android.core.dealing.trade.positions.V3PositionRepository
import com.ig.android.core.dealing.utils.provider.ApiProvider
import com.ig.android.core.dealing.utils.provider.MappersProvider

class RepositoryProvider(
    private val apiProvider: ApiProvider,
    private val mappersProvider: MappersProvider,
) {
    /**
     * The position and order repositories both read apiProvider.otcDealingApi, and the margin
     * repository reads the same position and order mapper properties they do.
     */
    val positionRepository: PositionRepository = V3PositionRepository(
        dealingApi = apiProvider.otcDealingApi,
        v3PositionsMapper = mappersProvider.v3PositionMapper
    )

    val orderRepository: OrderRepository = V3OrderRepository(
        dealingApi = apiProvider.otcDealingApi,
        v3OrderMapper = mappersProvider.v3OrderMapper
    )

    val marginRepository: MarginRepository = MarginRepositoryImpl(
        marginApi = apiProvider.marginApi,
        v3PositionsMapper = mappersProvider.v3PositionMapper,
        v3OrderMapper = mappersProvider.v3OrderMapper,
        v3MarginMapper = mappersProvider.v3MarginMapper
    )

    val marketsRepository: MarketsRepository = V2MarketsRepository(
        marketApi = apiProvider.marketApi,
        v2MarketsMapper = mappersProvider.v2MarketsMapper
    )

    /**
     * Unlike the other properties, this one is typed as the concrete MtfRepository rather than an
     * interface.
     */
    val mtfRepository = MtfRepository(
        mtfDealingApi = apiProvider.mtfDealingApi
    )

    /**
     * Each call builds a new repository, so callers that need one shared instance have to keep the
     * result themselves.
     */
    fun getPositionsListRepository(): PositionsListRepository = V2PositionsListRepository(
        positionsListApi = apiProvider.positionsListApi,
        mapper = mappersProvider.positionsListMapper
    )

    /**
     * createOrderListMapper() also runs on every call, so each orders-list repository gets the
     * mapper that call returns.
     */
    fun getOrdersListRepository(): OrdersListRepository = V2OrdersListRepository(
        ordersListApi = apiProvider.ordersListApi,
        mapper = mappersProvider.createOrderListMapper()
    )
}
