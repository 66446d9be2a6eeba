/*
 * Order-ticket counterpart of MarketDealerStreams, adding deal availability and OTC order details.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.data.OrderDetails
import io.reactivex.Flowable
import io.reactivex.Observable

interface OrderDealerStreams : MarketDealerStreams {

    val dealAvailability: Observable<DealAvailability>

    val orderDetails: Flowable<OrderDetails.Otc.Detail>
}
