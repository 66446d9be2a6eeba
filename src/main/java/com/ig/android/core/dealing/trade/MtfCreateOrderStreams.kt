package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.trade.availability.DealRestriction
import com.ig.android.core.dealing.trade.charges.data.EstimateCharges
import com.ig.android.core.dealing.trade.dealsize.SizeBoundary
import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * MTF order ticket streams; the constructor streams are returned unchanged, so subscription and
 * sharing follow the sources.
 */
internal class MtfCreateOrderStreams(
    private val margin: Observable<Margin>,
    private val validation: Observable<ModelValidationStatus>,
    private val estimateCharges: Observable<EstimateCharges>,
    private val potentialPositionValue: Flowable<Optional<MultipleCurrencyAmount>>,
    private val sizeBoundary: Observable<Optional<SizeBoundary>>,
    private val dealRestrictions: Flowable<DealRestriction>,
    private val sellProfitLoss: Flowable<Optional<MultipleCurrencyAmount>>
) : TicketStreams,
    EstimateChargesStream,
    PotentialPositionValueStream,
    SizeBoundaryStream,
    DealRestrictionsStream {

    override fun getValidationStatus(): Observable<ModelValidationStatus> =
        validation

    override fun getMargin(): Observable<Margin> =
        margin

    /**
     * Deal restrictions come from a Flowable while validation and margin are Observables;
     * consumers must handle both types.
     */
    override fun restrictions(): Flowable<DealRestriction> =
        dealRestrictions

    override fun getEstimateCharges(): Observable<EstimateCharges> =
        estimateCharges

    override fun observeSizeBoundary(): Observable<Optional<SizeBoundary>> =
        sizeBoundary

    override fun getPotentialPositionValue(): Flowable<Optional<MultipleCurrencyAmount>> =
        potentialPositionValue

    /**
     * Not part of an interface, so callers must hold this class type; emits an empty Optional when
     * no sell profit or loss is known.
     */
    fun getSellProfitLoss(): Flowable<Optional<MultipleCurrencyAmount>> =
        sellProfitLoss

}
