/*
 * Bundles the streams an Mtf create-order ticket exposes, and hands each constructor stream back
 * unchanged. Margin, validation, estimated charges and potential position value are overriding
 * properties. Size boundary, deal restrictions and sell profit/loss are private and are reached
 * only through observeSizeBoundary, restrictions and getSellProfitLoss.
 */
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

class MtfCreateOrderStreams(
    override val margin: Observable<Margin>,
    override val validation: Observable<ModelValidationStatus>,
    override val estimateCharges: Observable<EstimateCharges>,
    override val potentialPositionValue: Flowable<Optional<MultipleCurrencyAmount>>,
    private val sizeBoundary: Observable<Optional<SizeBoundary>>,
    private val dealRestrictions: Flowable<DealRestriction>,
    private val sellProfitLoss: Flowable<Optional<MultipleCurrencyAmount>>
) : TicketStreams,
    EstimateChargesStream,
    PotentialPositionValueStream,
    SizeBoundaryStream,
    DealRestrictionsStream {

    /**
     * The getter returns the same stored stream on every read; the interface calls it
     * restrictions.
     */
    override val restrictions: Flowable<DealRestriction>
        get() = dealRestrictions

    override fun observeSizeBoundary(): Observable<Optional<SizeBoundary>> =
        sizeBoundary

    /**
     * No implemented interface declares this, so callers must hold this concrete type to reach it.
     */
    fun getSellProfitLoss(): Flowable<Optional<MultipleCurrencyAmount>> =
        sellProfitLoss

}
