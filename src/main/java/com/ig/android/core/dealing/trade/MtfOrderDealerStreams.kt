/*
 * Extends the Mtf market dealer streams with deal availability and Mtf order details for an order
 * ticket.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.data.OrderDetails
import io.reactivex.Flowable
import io.reactivex.Observable

interface MtfOrderDealerStreams : MtfMarketDealerStreams {

    val dealAvailability: Observable<DealAvailability>

    val orderDetails: Flowable<OrderDetails.Mtf>
}
