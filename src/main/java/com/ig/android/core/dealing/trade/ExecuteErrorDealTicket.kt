/*
 * Deal ticket fixed in an error state: every execute fails, and createStreams ignores its input
 * and returns the streams it was built with.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.android.core.dealing.trade.validation.ModelValidationError
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import io.reactivex.Observable
import io.reactivex.Single

internal class ExecuteErrorDealTicket<ModelT, TicketStreamsT : TicketStreams>(
    private val executeError: ModelValidationStatus.Error,
    private val ticketStreams: TicketStreamsT
) : DealTicket<ModelT, TicketStreamsT> {

    /**
     * Fails only on subscription with executeError wrapped in ModelValidationError; the model is
     * never read.
     */
    override fun execute(model: ModelT): Single<DealConfirmation> =
        Single.error(ModelValidationError(executeError))

    override fun createStreams(input: Observable<ModelT>): TicketStreamsT = ticketStreams
}
