package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.EstimateCost
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.trade.dealsize.SizeBoundary
import com.ig.android.core.dealing.trade.knockouts.DistanceAway
import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.positions.bidofferlimit.BidOfferLimit
import com.ig.android.core.dealing.trade.positions.commission.Commission
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Knockout position ticket streams; every stream is the constructor stream as is, without
 * sharing or caching, so each subscriber subscribes to the source again. distanceAway and rates
 * come from no interface: callers need this type to reach them, rates typed as Rates.Knockout.
 */
class KnockoutCreatePositionStreams(
    override val validation: Observable<ModelValidationStatus>,
    override val margin: Observable<Margin>,
    override val bidOfferLimit: Flowable<Optional<BidOfferLimit>>,
    override val limitEstimateCost: Flowable<Optional<EstimateCost>>,
    override val stopEstimateCost: Flowable<Optional<EstimateCost>>,
    private val sizeBoundary: Observable<Optional<SizeBoundary>>,
    override val valuePerPip: Flowable<Optional<MonetaryAmount>>,
    override val potentialPositionValue: Flowable<Optional<MultipleCurrencyAmount>>,
    override val commission: Flowable<Commission>,
    val distanceAway: Flowable<Optional<DistanceAway>>,
    val rates: Flowable<Rates.Knockout>
) : TicketStreams,
    BidOfferLimitStream,
    EstimateStreams,
    SizeBoundaryStream,
    ValuePerPipStream,
    PotentialPositionValueStream,
    CommissionStream {

    override fun observeSizeBoundary(): Observable<Optional<SizeBoundary>> {
        return sizeBoundary
    }
}
