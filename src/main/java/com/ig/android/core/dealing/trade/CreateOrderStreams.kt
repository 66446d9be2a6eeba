/*
 * Groups the streams an order-creation ticket exposes: margin, validation, stop and limit estimate
 * costs, notional value, value per pip, order type and size boundary. The interface-required
 * streams are overriding constructor properties. The size boundary is the exception: it is held
 * privately and reached only through observeSizeBoundary, which SizeBoundaryStream requires, and
 * the internal constructor limits construction to the module.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.EstimateCost
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.markets.data.OtcOrderType
import com.ig.android.core.dealing.trade.dealsize.SizeBoundary
import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import io.reactivex.Flowable
import io.reactivex.Observable

class CreateOrderStreams internal constructor(
    override val margin: Observable<Margin>,
    override val validation: Observable<ModelValidationStatus>,
    override val stopEstimateCost: Flowable<Optional<EstimateCost>>,
    override val limitEstimateCost: Flowable<Optional<EstimateCost>>,
    override val notionalValue: Flowable<Optional<MonetaryAmount>>,
    override val valuePerPip: Flowable<Optional<MonetaryAmount>>,
    val orderType: Flowable<Optional<OtcOrderType>>,
    private val sizeBoundary: Observable<Optional<SizeBoundary>>
) : TicketStreams,
    EstimateStreams,
    NotionalValueStream,
    ValuePerPipStream,
    OrderTypeStream,
    SizeBoundaryStream {

    /**
     * Returns the exact Observable given to the constructor, so every caller subscribes to the
     * same source.
     */
    override fun observeSizeBoundary() = sizeBoundary
}
