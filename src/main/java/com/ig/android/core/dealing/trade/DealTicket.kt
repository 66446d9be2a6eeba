/*
 * Turns a stream of input models into ticket streams, and executes one model into a confirmation.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import io.reactivex.Observable
import io.reactivex.Single

interface DealTicket<ModelT, TicketStreamsT : TicketStreams> {
  fun createStreams(input: Observable<ModelT>): TicketStreamsT
  fun execute(model: ModelT): Single<DealConfirmation>
}
