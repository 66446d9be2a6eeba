/*
 * Builds the MTF order dealer by passing market behaviour to the wrapped market dealer and
 * deriving order details and the edit and delete tickets from the shared order data stream. Order
 * rates come from the first order emission and are combined with the market rates in both the
 * details and the edit ticket.
 */
package com.ig.android.core.dealing.trade.orders

import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.data.OrderDetails
import com.ig.android.core.dealing.trade.DealAvailability
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.MtfEditOrderStreams
import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.interactors.TicketFactory
import com.ig.android.core.dealing.trade.orders.data.models.MtfDeleteOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfEditOrderModel
import com.ig.android.core.dealing.trade.positions.DealStreamsProvider

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

internal class MtfOrderDealerImpl(
  private val marketDealer: MtfMarketDealer,
  private val ticketFactory: TicketFactory,
  private val orderData: Observable<Pair<MtfMarketDealerData, OrderData.Mtf>>,
  private val orderDetailsCombiner: OrderDetailsCombiner,
  private val dealStreamsProvider: DealStreamsProvider,
  override val dealAvailability: Observable<DealAvailability>
) : MtfOrderDealer, MtfMarketDealer by marketDealer {

  /**
   * The lazy delegate defers reading orderRates until first access, after construction, when that
   * later-declared property has been initialised.
   */
  override val editOrderTicket: DealTicket<MtfEditOrderModel, MtfEditOrderStreams> by lazy {
    ticketFactory.editMtfOrderDealer(orderData, marketDealer.rates, orderRates)
  }

  /**
   * orderRates is declared below but is only read inside the switchMap lambda, which runs on
   * subscription. replay(1).refCount() shares one upstream, gives late subscribers the latest
   * details, and disconnects when the last subscriber leaves.
   */
  override val orderDetails: Flowable<OrderDetails.Mtf> = orderData
      .toFlowable(BackpressureStrategy.LATEST)
      .switchMap { orderDetailsCombiner.combineMtfOrder(it.second, marketDealer.rates, orderRates) }
      .replay(1)
      .refCount()

  override val deleteOrderTicket: DealTicket<MtfDeleteOrderModel, TicketStreams> by lazy {
    ticketFactory.deleteMtfOrderDealer(orderData, marketDealer.rates)
  }

  /**
   * Only the first order data emission is used, so later changes to the order data never rebuild
   * the rate source. cache() stores the stream built from it, so streamOrderRates runs once
   * however many subscribers arrive.
   */
  private val orderRates = orderData.firstOrError()
      .map { dealStreamsProvider.streamOrderRates(it.second.orderRates, it.second.dealId, it.first.mtfMarketData.decimalPlacesFactor) }
      .cache()
      .flatMapPublisher { it }
}
