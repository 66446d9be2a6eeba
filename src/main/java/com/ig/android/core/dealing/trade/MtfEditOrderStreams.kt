package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.trade.charges.data.EstimateCharges
import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * MTF edit ticket streams; it offers fewer streams than create, with no size boundary,
 * restrictions or sell profit or loss.
 */
internal class MtfEditOrderStreams(
    private val margin: Observable<Margin>,
    private val validation: Observable<ModelValidationStatus>,
    private val estimateCharges: Observable<EstimateCharges>,
    private val potentialPositionValue: Flowable<Optional<MultipleCurrencyAmount>>
) : TicketStreams,
    EstimateChargesStream,
    PotentialPositionValueStream {

    /**
     * Returns the stored streams unchanged; each subscriber subscribes to the source itself.
     */
    override fun getValidationStatus(): Observable<ModelValidationStatus> =
        validation

    override fun getMargin(): Observable<Margin> =
        margin

    override fun getEstimateCharges(): Observable<EstimateCharges> =
        estimateCharges

    override fun getPotentialPositionValue(): Flowable<Optional<MultipleCurrencyAmount>> =
        potentialPositionValue

}
