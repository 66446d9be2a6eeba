/*
 * Source of orders of three kinds, share dealing, Mtf and OTC, each offered as a one-shot list and
 * as a Flowable of deal updates.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.orders.data.models.OrderListItem
import com.ig.android.core.dealing.streaming.DealUpdate
import io.reactivex.Flowable
import io.reactivex.Single

interface OrdersListProvider {
    fun getShareDealingUpdates(): Flowable<DealUpdate<OrderData.ShareDealing>>

    fun getMtfOrderUpdates(): Flowable<DealUpdate<OrderData.Mtf>>

    fun getOtcOrderUpdates(): Flowable<DealUpdate<OrderData.Otc.List>>

    /**
     * Each list call emits one snapshot as a Single, unlike the update Flowables above.
     */
    fun getOtcOrderList(): Single<List<OrderListItem.Otc>>

    fun getMtfOrderList(): Single<List<OrderListItem.Mtf>>

    fun getShareDealingOrderList(): Single<List<OrderListItem.ShareDealing>>
}
