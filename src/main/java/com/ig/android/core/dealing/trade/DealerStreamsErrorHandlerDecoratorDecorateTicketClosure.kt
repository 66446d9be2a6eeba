/*
 * Wraps a ticket so its created streams pass through a given function, while execute goes straight
 * to the wrapped ticket.
 */
package com.ig.android.core.dealing.trade

import io.reactivex.Observable

internal class DealerStreamsErrorHandlerDecoratorDecorateTicketClosure<ModelT, StreamsT : TicketStreams>(private val ticket: DealTicket<ModelT, StreamsT>,
                                           private val function: (StreamsT) -> StreamsT) : DealTicket<ModelT, StreamsT> {


  override fun createStreams(input: Observable<ModelT>) = function(ticket.createStreams(input))

  override fun execute(model: ModelT) = ticket.execute(model)
}
