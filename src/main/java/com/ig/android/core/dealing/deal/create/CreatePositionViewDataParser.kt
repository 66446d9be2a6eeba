/*
 * Turns the screen's Data stream into CreatePositionModel values for dealing. Each Data value is
 * paired with the latest rates, deduplicated on the Data side, and built into a model. The view's
 * size text, direction and options are converted, and missing stop or limit input is replaced by
 * empty distance defaults.
 */
package com.ig.android.core.dealing.deal.create

import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.data.LimitInput
import com.ig.android.core.dealing.data.StopInput
import com.ig.android.core.dealing.deal.ViewDataParser
import com.ig.android.core.dealing.deal.advanced.AdvancedDealingOptionsDataParser
import com.ig.android.core.dealing.deal.advanced.PositionOrderTypeDeterminer
import com.ig.android.core.dealing.di.CreatePositionOrderTypeDeterminer
import com.ig.android.core.dealing.toMarketDirectionOrNull
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

class CreatePositionViewDataParser @Inject constructor(
    private val advancedDealingOptionsDataParser: AdvancedDealingOptionsDataParser,
    @CreatePositionOrderTypeDeterminer private val positionOrderTypeDeterminer: PositionOrderTypeDeterminer,
    private val accountInfoProvider: DealingAccountInfoProvider,
    private val ratesStream: Flowable<out Rates>
) : ViewDataParser<CreatePositionModel, Data> {

    private fun buildModel(data: Data, rates: Rates): CreatePositionModel {
        // Forex accounts always get false. Other accounts use the view's flag, and null also falls
        // back to false.
        val forceOpen = data.viewData.forceOpen.takeIf { accountInfoProvider.accountType != AccountType.Forex }
            ?: false

        val (timeInForce, orderType) = advancedDealingOptionsDataParser.parseOrderOptions(
            data.advancedData,
            positionOrderTypeDeterminer
        )
        // A direction that has no market mapping yields null in the model.
        val marketDirection = data.viewData.direction.toMarketDirectionOrNull()

        // Arguments are positional. With no stop-limit data, the stop becomes a normal distance of
        // null and the limit a distance of null, and an unparsable size becomes null.
        return CreatePositionModel(
            rates,
            forceOpen,
            marketDirection,
            data.viewData.creatingSize.toBigDecimalOrNull(),
            null,
            data.viewData.currency,
            timeInForce,
            data.stopLimitData?.stopInput ?: StopInput.Distance.Normal(null),
            data.stopLimitData?.limitInput ?: LimitInput.Distance(null),
            orderType,
            null
        )
    }

    override fun parse(dataStream: Observable<out Data>): Observable<CreatePositionModel> {
        // While converting to an Observable, only the newest rates are kept if the consumer falls
        // behind.
        val ratesData = ratesStream
            .onBackpressureLatest()
            .toObservable()

        // Example: (D1, R1) builds a model. (D1, R2) is dropped. D2 then arrives and builds a
        // model from (D2, R2). No model appears until both streams have emitted.
        return Observables
            .combineLatest(dataStream, ratesData)
            // A rates update alone does not produce a new model; only changed view data does.
            .distinctUntilChanged { a, b -> a.first == b.first }
            .map { (viewData, rates) -> buildModel(viewData, rates) }
    }
}
