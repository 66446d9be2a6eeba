/*
 * Builds typed order-update streams for an account, one method per order kind. Each method creates
 * a fresh OrdersUpdateSubscription with that kind's mapper from MappersProvider and returns its
 * observeOrders stream. The subscribed item depends only on the account id, so all three kinds
 * read the same feed and differ only in how updates are mapped.
 */
package com.ig.android.core.dealing.streaming.order

import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.account.AccountSubtype
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.streaming.DealUpdate
import com.ig.android.core.dealing.utils.provider.MappersProvider
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import io.reactivex.Flowable

class OrdersUpdateSubscriptionFactory internal constructor(
    private val streamerClient: RxStreamerClient,
    private val objectMapper: ObjectMapper,
    private val mappersProvider: MappersProvider
) {

    fun observeMtfOrders(account: Account): Flowable<DealUpdate<OrderData.Mtf>> =
        OrdersUpdateSubscription(
            streamerClient,
            mappersProvider.createMtfOrderUpdateMapper(),
            objectMapper
        ).observeOrders(account.accountId)

    fun observeOtcOrders(account: Account): Flowable<DealUpdate<OrderData.Otc.List>> =
        OrdersUpdateSubscription(
            streamerClient,
            mappersProvider.createOrderUpdateMapper(account.accountSubtype == AccountSubtype.FOREX),
            objectMapper
        ).observeOrders(account.accountId)

    fun observeShareOrders(account: Account): Flowable<DealUpdate<OrderData.ShareDealing>> =
        OrdersUpdateSubscription(
            streamerClient,
            mappersProvider.createShareDealingOrderUpdateMapper(),
            objectMapper
        ).observeOrders(account.accountId)
}
