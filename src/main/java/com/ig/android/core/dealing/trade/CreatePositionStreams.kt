/*
 * Groups the streams a position-creation ticket exposes: margin, validation, stop and limit
 * estimate costs, notional value, value per pip, bid/offer limit, size boundary, potential
 * position value, commission, stop and limit hints, and swap cost. Most arrive as constructor
 * properties that override members of the implemented interfaces, so consumers can depend on the
 * narrow interface they need instead of this class. The size boundary is kept private and is
 * reached only through observeSizeBoundary, as in the order-creation bundle.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.EstimateCost
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.trade.dealsize.SizeBoundary
import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.positions.bidofferlimit.BidOfferLimit
import com.ig.android.core.dealing.trade.positions.commission.Commission
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * stopHint, limitHint and swapCost are plain vals here although HintsStream and SwapCostStream are
 * implemented. Unlike most other streams, the hints are non-optional String Flowables.
 */
class CreatePositionStreams internal constructor(
    override val margin: Observable<Margin>,
    override val validation: Observable<ModelValidationStatus>,
    override val stopEstimateCost: Flowable<Optional<EstimateCost>>,
    override val limitEstimateCost: Flowable<Optional<EstimateCost>>,
    override val notionalValue: Flowable<Optional<MonetaryAmount>>,
    override val valuePerPip: Flowable<Optional<MonetaryAmount>>,
    override val bidOfferLimit: Flowable<Optional<BidOfferLimit>>,
    private val sizeBoundary: Observable<Optional<SizeBoundary>>,
    override val potentialPositionValue: Flowable<Optional<MultipleCurrencyAmount>>,
    override val commission: Flowable<Commission>,
    val stopHint: Flowable<String>,
    val limitHint: Flowable<String>,
    val swapCost: Flowable<Optional<MultipleCurrencyAmount>>
) : TicketStreams,
    EstimateStreams,
    NotionalValueStream,
    ValuePerPipStream,
    BidOfferLimitStream,
    SizeBoundaryStream,
    PotentialPositionValueStream,
    CommissionStream,
    HintsStream,
    SwapCostStream {
    /**
     * Hands back the constructor's Observable unchanged, so every caller shares that source.
     */
    override fun observeSizeBoundary() = sizeBoundary
}
