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
 * Knockout position ticket streams; every getter returns the constructor stream as is, without
 * sharing or caching, so each subscriber subscribes to the source again.
 */
internal class KnockoutCreatePositionStreams(
    private val validation: Observable<ModelValidationStatus>,
    private val margin: Observable<Margin>,
    private val bidOfferLimit: Flowable<Optional<BidOfferLimit>>,
    private val limitEstimateCost: Flowable<Optional<EstimateCost>>,
    private val stopEstimateCost: Flowable<Optional<EstimateCost>>,
    private val sizeBoundary: Observable<Optional<SizeBoundary>>,
    private val valuePerPip: Flowable<Optional<MonetaryAmount>>,
    private val potentialPositionValue: Flowable<Optional<MultipleCurrencyAmount>>,
    private val commission: Flowable<Commission>,
    private val distanceAway: Flowable<Optional<DistanceAway>>,
    private val rates: Flowable<Rates.Knockout>
) : TicketStreams,
    BidOfferLimitStream,
    EstimateStreams,
    SizeBoundaryStream,
    ValuePerPipStream,
    PotentialPositionValueStream,
    CommissionStream {

    override fun getValidationStatus(): Observable<ModelValidationStatus> {
        return validation
    }

    override fun getMargin(): Observable<Margin> {
        return margin
    }

    /**
     * Limit and stop estimates are separate streams; each emits an empty Optional when no estimate
     * is available.
     */
    override fun limitEstimateCost(): Flowable<Optional<EstimateCost>> {
        return limitEstimateCost
    }

    override fun stopEstimateCost(): Flowable<Optional<EstimateCost>> {
        return stopEstimateCost
    }

    override fun observeSizeBoundary(): Observable<Optional<SizeBoundary>> {
        return sizeBoundary
    }

    override fun valuePerPip(): Flowable<Optional<MonetaryAmount>> {
        return valuePerPip
    }

    override fun getBidOfferLimit(): Flowable<Optional<BidOfferLimit>> {
        return bidOfferLimit
    }

    override fun getCommission(): Flowable<Commission> {
        return commission
    }

    /**
     * Not an override: callers need the KnockoutCreatePositionStreams type, not a TicketStreams
     * interface, to reach the distance away stream.
     */
    fun getDistanceAway(): Flowable<Optional<DistanceAway>> {
        return distanceAway
    }

    override fun getPotentialPositionValue(): Flowable<Optional<MultipleCurrencyAmount>> {
        return potentialPositionValue
    }

    /**
     * Also not from an interface; rates are typed as Rates.Knockout here, narrower than the
     * general Rates stream.
     */
    fun getRates(): Flowable<Rates.Knockout> {
        return rates
    }
}
