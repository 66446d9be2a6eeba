/*
 * Produces the buy/sell label pair for the currently selected position order type. Order types
 * arrive as an observable, become a Flowable that keeps only the latest value, drop consecutive
 * repeats, and are switch-mapped onto one of three sources: a single NoLabels, a fixed pair of
 * uppercase indicative labels, or the live bid/offer limit stream formatted as min/max text.
 * Because switchMap cancels the previous inner stream, limit updates stop as soon as the type
 * leaves LIMIT.
 */
package com.ig.android.core.dealing.deal.advanced

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.trade.BidOfferLimitStream
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import javax.inject.Inject

class LabelsProvider @Inject constructor(private val formatter: MinMaxLimitFormatter,
                                         private val positionOrderTypes: Observable<Optional<PositionOrderType>>,
                                         private val bidOfferLimitStreams: BidOfferLimitStream,
                                         private val dealingConfiguration: DealingConfiguration,
                                         stringResolver: StringResolver) {

    /**
     * Resolved once at construction and uppercased with the default locale, so it is reused for
     * both sides.
     */
    private val indicativeLabel = stringResolver.getString(R.string.deal_ticket_indicative).toUpperCase()

    fun observeLabels(): Flowable<Labels> {
        val bidLimitLabels = bidOfferLimitStreams.bidOfferLimit
                .map { optional ->
                    val optionalLimit = optional.orNull()
                    // A missing limit passes null here, which the formatter renders as a dash.
                    val minValue = formatter.formatMinLimit(optionalLimit?.bid)
                    val maxValue = formatter.formatMaxLimit(optionalLimit?.offer)
                    // Arguments are max (from offer) first and min (from bid) second; the cast
                    // gives this branch the same element type as the other switchMap branches.
                    Labels.BuySellLabels(maxValue, minValue) as Labels
                }
        return positionOrderTypes
                .toFlowable(BackpressureStrategy.LATEST)
                .distinctUntilChanged()
                .switchMap { orderTypeOptional ->
                    when (orderTypeOptional.orNull()) {
                        null -> Flowable.just(Labels.NoLabels)
                        PositionOrderType.PREVIOUSLY_QUOTED -> Flowable.just(Labels.NoLabels)
                        PositionOrderType.MARKET -> {
                            // Market orders get no labels when the configured default is already
                            // MARKET; otherwise both sides show the indicative text.
                            if (dealingConfiguration.defaultOrderType === OrderType.MARKET) {
                                Flowable.just(Labels.NoLabels)

                            } else {
                                Flowable.just(Labels.BuySellLabels(indicativeLabel, indicativeLabel))
                            }
                        }
                        PositionOrderType.LIMIT -> bidLimitLabels
                    }
                }
    }

}
