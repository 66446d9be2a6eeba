/*
 * Groups the reactive streams a close-position ticket exposes: margin and validation as
 * Observables, and the bid/offer limit, commission, closing value and closing profit/loss as
 * Flowables. Only code inside the module can build it, because the constructor is internal.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.positions.bidofferlimit.BidOfferLimit
import com.ig.android.core.dealing.trade.positions.commission.Commission
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * closingPositionValue and closingProfitLoss are plain properties rather than overrides, and
 * ClosingPositionValueStream declares no members, so callers reach these two streams only through
 * this concrete type.
 */
class ClosePositionStreams internal constructor(
    override val margin: Observable<Margin>,
    override val validation: Observable<ModelValidationStatus>,
    override val bidOfferLimit: Flowable<Optional<BidOfferLimit>>,
    val closingPositionValue: Flowable<Optional<MultipleCurrencyAmount>>,
    override val commission: Flowable<Commission>,
    val closingProfitLoss: Flowable<Optional<MonetaryAmount>>
) : TicketStreams,
    BidOfferLimitStream,
    ClosingPositionValueStream,
    CommissionStream
