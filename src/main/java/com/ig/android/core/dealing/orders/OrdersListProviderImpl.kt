/*
 * Serves order lists and live order updates for the held account, split into share dealing, MTF
 * and OTC. Each public method first checks that the account's subtype matches the family. It then
 * either fetches paired market and order data from the repository and turns each entry into a list
 * item through the factory, or returns the stream repository's update feed for that account. Lists
 * arrive as one-shot Singles, and updates arrive as Flowables.
 */
package com.ig.android.core.dealing.orders

import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.account.AccountSubtype
import com.ig.android.core.dealing.account.mustBe
import com.ig.android.core.dealing.account.mustBeOneOf
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.orders.data.models.OrderListItem
import com.ig.android.core.dealing.streaming.DealUpdate
import com.ig.android.core.dealing.streaming.StreamRepository
import com.ig.android.core.dealing.trade.OrdersListProvider
import io.reactivex.Flowable
import io.reactivex.Single

class OrdersListProviderImpl(
    private val ordersListRepository: OrdersListRepository,
    private val streamRepository: StreamRepository,
    private val orderListItemFactory: OrderListItemFactory,
    private val account: Account
) : OrdersListProvider {

    override fun getShareDealingOrderList(): Single<List<OrderListItem.ShareDealing>> {
        // The subtype check runs when this method is called, before the Single is created, not
        // when the Single is subscribed to.
        account.mustBe(AccountSubtype.SHAREDEALING)
        return ordersListRepository
            .fetchShareDealingOrders()
            .map { mapToShareDealingOrderListItems(it) }
    }

    override fun getMtfOrderList(): Single<List<OrderListItem.Mtf>> {
        account.mustBe(AccountSubtype.MTF)
        return ordersListRepository
            .fetchMtfOrders()
            .map { mapToMtfOrderListItem(it) }
    }

    override fun getOtcOrderList(): Single<List<OrderListItem.Otc>> {
        // OTC covers CFD, spread bet and forex accounts, and the OTC updates method below checks
        // the same three subtypes.
        account.mustBeOneOf(AccountSubtype.CFD, AccountSubtype.SPREADBET, AccountSubtype.FOREX)
        return ordersListRepository
            .fetchOtcOrders()
            .map { mapToOtcOrderListItems(it) }
    }

    override fun getOtcOrderUpdates(): Flowable<DealUpdate<OrderData.Otc.List>> {
        account.mustBeOneOf(AccountSubtype.SPREADBET, AccountSubtype.CFD, AccountSubtype.FOREX)
        return streamRepository.streamOtcOrderUpdates(account)
    }

    override fun getMtfOrderUpdates(): Flowable<DealUpdate<OrderData.Mtf>> {
        account.mustBe(AccountSubtype.MTF)
        return streamRepository.streamMtfOrderUpdates(account)
    }

    override fun getShareDealingUpdates(): Flowable<DealUpdate<OrderData.ShareDealing>> {
        account.mustBe(AccountSubtype.SHAREDEALING)
        return streamRepository.streamShareDealingOrderUpdates(account)
    }

    /**
     * This mapping runs inside the Single's map, so it happens per emission on subscription, and
     * an empty repository list yields an empty item list.
     */
    private fun mapToShareDealingOrderListItems(
        shareDealingDataListWithOrders: List<MarketDataWithOrderData<OrderData.ShareDealing>>
    ): List<OrderListItem.ShareDealing> =
        shareDealingDataListWithOrders.map {
            orderListItemFactory.createShareDealingListItem(it)
        }

    private fun mapToMtfOrderListItem(
        mtfDataListWithOrders: List<MtfMarketDataWithOrderData>
    ): List<OrderListItem.Mtf> =
        mtfDataListWithOrders.map {
            orderListItemFactory.createMtfListItem(it)
        }

    private fun mapToOtcOrderListItems(
        otcDataListWithOrders: List<MarketDataWithOrderData<OrderData.Otc.List>>
    ): List<OrderListItem.Otc> =
        otcDataListWithOrders.map {
            orderListItemFactory.createOtcListItem(it)
        }
}
