/*
 * Binds one model so a stream of tickets can be flat-mapped into that ticket's execution result.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import io.reactivex.Single
import io.reactivex.functions.Function

internal class ExecuteTicketMapper<ModelT>(private val model: ModelT) : Function<DealTicket<ModelT, *>, Single<DealConfirmation>> {
  override fun apply(ticket: DealTicket<ModelT, *>) = ticket.execute(model)
}
