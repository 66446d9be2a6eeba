/*
 * Builds each ticket's streams from one shared input Observable, so every ticket built sees the
 * same model stream.
 */
package com.ig.android.core.dealing.trade

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class TicketStreamsMapper<ModelT, StreamsT : TicketStreams>(private val validInput: Observable<ModelT>) : Function<DealTicket<ModelT, StreamsT>, StreamsT> {
  override fun apply(ticket: DealTicket<ModelT, StreamsT>): StreamsT = ticket.createStreams(validInput)
}
