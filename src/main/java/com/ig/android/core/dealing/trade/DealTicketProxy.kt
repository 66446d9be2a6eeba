/*
 * Delegates to whichever ticket the latest data builds, checking models against the optional
 * restriction first.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler
import io.reactivex.Observable
import io.reactivex.Single

class DealTicketProxy<ModelT : Any, StreamsT : TicketStreams, DataT>(
  data: Observable<DataT>,
  factory: (DataT) -> DealTicket<ModelT, StreamsT>,
  private val restriction: ClassRestriction<out ModelT>? = null,
  private val inverter: (Observable<StreamsT>) -> StreamsT) : DealTicket<ModelT, StreamsT> {

  /**
   * Each data value builds a new ticket on the main scheduler; the replay shares one upstream and
   * gives new subscribers the latest ticket.
   */
  private val tickets = data.map(TicketFactoryMapper(factory))
      .switchToMainScheduler()
      .replay(1).refCount()

  override fun createStreams(input: Observable<ModelT>): StreamsT {
    val validInput = input.doOnNext { restriction?.checkType(it) }
    // The type check runs for each emitted model, not when createStreams is called.
    val streams = tickets.map(TicketStreamsMapper(validInput))
    return inverter(streams)
  }

  override fun execute(model: ModelT): Single<DealConfirmation> {
    restriction?.checkType(model)
    // Takes the replayed latest ticket or waits for the first; if data completes empty, the Single
    // fails.
    return tickets.firstOrError()
        .flatMap(ExecuteTicketMapper(model))
  }
}
