/*
 * Turns the screen's Data stream into CreateOrderModel values by pairing each input snapshot with
 * the latest rates and converting the text fields into typed values.
 */
package com.ig.android.core.dealing.deal.order.create

import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.data.LimitInput
import com.ig.android.core.dealing.data.StopInput
import com.ig.android.core.dealing.deal.ViewDataParser
import com.ig.android.core.dealing.deal.order.goodtill.GoodTillParser
import com.ig.android.core.dealing.toMarketDirectionOrNull
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

class CreateOrderViewDataParser @Inject constructor(private val goodTillParser: GoodTillParser,
                                                    private val accountInfoProvider: DealingAccountInfoProvider,
                                                    private val ratesStream: Flowable<out Rates>) :
        ViewDataParser<CreateOrderModel, Data> {

    override fun parse(dataStream: Observable<out Data>): Observable<CreateOrderModel> {
        // combineLatest emits nothing until both inputs and rates have emitted once;
        // onBackpressureLatest keeps only the newest rates, and distinctUntilChanged skips a pair
        // equal to the previous one.
        return Observables.combineLatest(dataStream, ratesStream.onBackpressureLatest().toObservable())
                .distinctUntilChanged()
                .map { (data, rates) -> buildModel(data, rates) }
    }

    private fun buildModel(data: Data, rates: Rates): CreateOrderModel {
        // Forex accounts always send forceOpen as false, whatever the screen holds.
        val forceOpen = if (accountInfoProvider.accountType == AccountType.Forex) {
            false
        } else {
            data.forceOpen
        }
        // The returned pair supplies the time in force as first and the good-till date as second.
        val dateParser = goodTillParser.parseGoodTill(data.goodTill)

        return CreateOrderModel(rates = rates,
                forceOpen = forceOpen,
                orderLevel = data.orderLevel.toBigDecimalOrNull(),
                dealSize = data.size.toBigDecimalOrNull(),
                currency = data.currency,
                direction = data.dealDirection.toMarketDirectionOrNull(),
                timeInForce = dateParser.first,
                goodTillDate = dateParser.second,
                stopInput = data.stopInput as StopInput.Distance?,
                limitInput = data.limitInput as LimitInput.Distance?,
                ticketType = data.ticketType)
    }
}
