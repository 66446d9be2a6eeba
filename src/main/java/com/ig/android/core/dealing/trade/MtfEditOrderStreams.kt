/*
 * Streams for an Mtf edit-order ticket: only margin, validation, estimated charges and potential
 * position value, each exposed as given. Unlike MtfCreateOrderStreams it has no size boundary,
 * restrictions or profit/loss streams.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.trade.charges.data.EstimateCharges
import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import io.reactivex.Flowable
import io.reactivex.Observable

class MtfEditOrderStreams(
    override val margin: Observable<Margin>,
    override val validation: Observable<ModelValidationStatus>,
    override val estimateCharges: Observable<EstimateCharges>,
    override val potentialPositionValue: Flowable<Optional<MultipleCurrencyAmount>>
) : TicketStreams,
    EstimateChargesStream,
    PotentialPositionValueStream
