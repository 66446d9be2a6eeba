/*
 * Turns the form's raw Data into an MtfCreateOrderModel by pairing each input snapshot with the
 * latest rates and exposure. parse() combines the three streams, and createModel() converts text
 * fields to numbers. It also splits the combined order type into a DMA order type and a time in
 * force.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.create

import com.ig.android.core.dealing.deal.ViewDataParser
import com.ig.android.core.dealing.deal.mtf.deal.MtfCombinedOrderType
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.Data
import com.ig.android.core.dealing.markets.data.DmaOrderType
import com.ig.android.core.dealing.toMarketDirectionOrNull
import com.ig.android.core.dealing.trade.orders.MtfOrderTimeInForce
import com.ig.android.core.dealing.trade.orders.data.MtfPositionOrderExposure
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel
import com.ig.android.core.instruments.data.Rates

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables

import javax.inject.Inject

import kotlin.Triple

class MtfCreateOrderViewDataParser @Inject constructor(
  private val ratesStream: Flowable<out Rates>,
  private val exposureStream: Flowable<MtfPositionOrderExposure>
) : ViewDataParser<MtfCreateOrderModel, Data> {

  override fun parse(dataStream: Observable<out Data>): Observable<MtfCreateOrderModel> {
    // combineLatest emits nothing until all three streams have emitted once; after that, a change
    // in any one of them produces a new model. LATEST backpressure keeps only the newest form
    // snapshot if downstream falls behind, and distinctUntilChanged drops a Triple equal to the
    // previous one.
    return Flowables.combineLatest(dataStream.toFlowable(BackpressureStrategy.LATEST), ratesStream, exposureStream)
      .distinctUntilChanged()
      .toObservable()
      .map { (data, rates, exposure) -> createModel(data, rates, exposure) }
  }

  /**
   * Text that does not parse gives null rather than an exception; for example, size "abc" makes
   * size null. goodTill is always null here.
   */
  private fun createModel(data: Data, rates: Rates, exposure: MtfPositionOrderExposure): MtfCreateOrderModel {
    return MtfCreateOrderModel(
      direction = data.direction.toMarketDirectionOrNull(),
      size = data.size.toBigDecimalOrNull(),
      orderType = data.combinedOrderType.toDmaOrderType(),
      orderLevel = data.orderLevel.toBigDecimalOrNull(),
      goodTill = null,
      rates = rates,
      exposure = exposure,
      timeInForce = data.combinedOrderType.toTimeInForce()
    )
  }

  /**
   * Both execute-and-eliminate types map to IMMEDIATE_OR_CANCEL. The when has no else, so a new
   * MtfCombinedOrderType won't compile until it is mapped here and in toDmaOrderType.
   */
  private fun MtfCombinedOrderType.toTimeInForce(): MtfOrderTimeInForce =
    when (this) {
      MtfCombinedOrderType.MARKET_EXECUTE_AND_ELIMINATE,
      MtfCombinedOrderType.LIMIT_EXECUTE_AND_ELIMINATE -> MtfOrderTimeInForce.IMMEDIATE_OR_CANCEL
      MtfCombinedOrderType.LIMIT_DAY -> MtfOrderTimeInForce.GOOD_FOR_DAY
      MtfCombinedOrderType.LIMIT_GOOD_TILL_CANCELLED -> MtfOrderTimeInForce.GOOD_TILL_CANCELLED
    }

  /**
   * Only MARKET_EXECUTE_AND_ELIMINATE becomes MARKET and every limit variant becomes MARKET_LIMIT,
   * so LIMIT_DAY yields MARKET_LIMIT with GOOD_FOR_DAY.
   */
  private fun MtfCombinedOrderType.toDmaOrderType() =
    when (this) {
      MtfCombinedOrderType.MARKET_EXECUTE_AND_ELIMINATE -> DmaOrderType.MARKET
      MtfCombinedOrderType.LIMIT_DAY,
      MtfCombinedOrderType.LIMIT_GOOD_TILL_CANCELLED,
      MtfCombinedOrderType.LIMIT_EXECUTE_AND_ELIMINATE -> DmaOrderType.MARKET_LIMIT
    }
}
