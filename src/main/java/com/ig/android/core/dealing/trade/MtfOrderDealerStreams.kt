package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.data.OrderDetails
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Adds order details and deal availability for editing an existing MTF order.
 */
internal interface MtfOrderDealerStreams : MtfMarketDealerStreams {

    val dealAvailability: Observable<DealAvailability>

    fun getOrderDetails(): Flowable<OrderDetails.Mtf>
}
