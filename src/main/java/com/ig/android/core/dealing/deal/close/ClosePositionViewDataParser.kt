/*
 * Turns entered close-ticket data into close-position models. parse keeps the latest data, rates
 * and position details together, drops repeated combinations and builds one model per change.
 * buildModel parses the size and order options, then picks the Individual or Aggregated model by
 * mode.
 */
package com.ig.android.core.dealing.deal.close

import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.deal.ViewDataParser
import com.ig.android.core.dealing.deal.advanced.AdvancedDealingOptionsDataParser
import com.ig.android.core.dealing.deal.advanced.PositionOrderTypeDeterminer
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.di.ClosePositionOrderTypeDeterminer
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.instruments.data.Rates

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables

import javax.inject.Inject

class ClosePositionViewDataParser @Inject constructor(
    private val advancedDealingOptionsDataParser: AdvancedDealingOptionsDataParser,
    private val mode: Mode,
    @ClosePositionOrderTypeDeterminer private val positionOrderTypeDeterminer: PositionOrderTypeDeterminer,
    private val ratesStream: Flowable<out Rates>,
    private val positionDetails: Flowable<out PositionDetails>
) : ViewDataParser<ClosePositionModel, Data> {

    /**
     * A closingSize that is not numeric is no size. Throws ClassCastException if details does not
     * match the mode's subtype.
     */
    private fun buildModel(data: Data, rates: Rates, details: PositionDetails?): ClosePositionModel {
        // Text that is not a number gives a null size, so "1.5" becomes 1.5 and "abc" becomes
        // null.
        val closingSize = data.viewData.closingSize.toBigDecimalOrNull()
        // Returns the force flag and the order type chosen through the close-position determiner.
        val (force, type) = advancedDealingOptionsDataParser.parseOrderOptions(
            data.advancedData,
            positionOrderTypeDeterminer
        )
        // Individual mode expects detail-level position details. Every other mode casts to the
        // aggregated subtype.
        return if (mode is Mode.Position.Individual) {
            ClosePositionModel.Individual(
                rates,
                closingSize,
                force,
                (details as PositionDetails.Otc.Detail).positionRates,
                type
            )
        } else {
            ClosePositionModel.Aggregated(
                rates,
                closingSize,
                force,
                (details as PositionDetails.Otc.Aggregated).positionRates,
                type
            )
        }
    }

    override fun parse(dataStream: Observable<out Data>): Observable<ClosePositionModel> {
        // Nothing is emitted until data, rates and position details have each emitted at least
        // once.
        return Flowables.combineLatest(
            dataStream.toFlowable(BackpressureStrategy.LATEST),
            ratesStream,
            positionDetails
        )
            // emits only when the entered data, rates or position details change
            .distinctUntilChanged { a, b -> a == b }
            .toObservable()
            .map { (data, rates, details) -> buildModel(data, rates, details) }
    }
}
