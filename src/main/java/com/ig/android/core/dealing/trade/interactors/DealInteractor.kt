/*
 * Validates a deal model and, only if it is valid, builds a request, passes it through the
 * interceptor, executes it, hands the resulting reference to the tracker and confirms it with the
 * confirmation strategy. An invalid model becomes a Single.error carrying ModelValidationError,
 * and none of the later steps run. Stream creation is delegated to the supplied ticketStreams
 * function.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.tracking.DealReferenceTracker
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.android.core.dealing.trade.confirmation.strategy.ConfirmationStrategy
import com.ig.android.core.dealing.trade.validation.ModelValidationError
import com.ig.android.core.dealing.trade.validation.ModelValidationResult
import com.ig.android.core.dealing.trade.validation.TicketValidator
import io.reactivex.Observable
import io.reactivex.Single

class DealInteractor<ModelT : Any, ValidModelT : Any, TicketStreamsT : TicketStreams, RequestT>(
    private val confirmationStrategy: ConfirmationStrategy,
    private val requestInterceptor: (RequestT) -> RequestT = { it },
    private val ticketValidator: TicketValidator<ModelT, ValidModelT>,
    private val requestCreator: RequestCreator<ValidModelT, RequestT>,
    private val dealReferenceTracker: DealReferenceTracker,
    private val requestExecutor: (RequestT) -> Single<String>,
    private val ticketStreams: (Observable<ModelT>) -> TicketStreamsT,
    private val dealReferenceProvider: () -> String
) : DealTicket<ModelT, TicketStreamsT> {

    override fun createStreams(input: Observable<ModelT>) = ticketStreams(input)

    override fun execute(model: ModelT): Single<DealConfirmation> =
        when (val result = ticketValidator.validate(model)) {
            is ModelValidationResult.Invalid -> Single.error(ModelValidationError(result.error))
            is ModelValidationResult.Valid -> {
                // The provider is invoked once for each valid execute call, so every request is
                // built with whatever reference it returns at that moment.
                val request = requestCreator.create(result.model, dealReferenceProvider.invoke())
                // The interceptor runs after creation and before execution, so it sees the
                // complete request. By default it returns the request unchanged.
                val intercepted = requestInterceptor(request)
                val response = requestExecutor(intercepted)
                // The tracker is given the executor's Single, and its result is what gets
                // confirmed.
                val reference = dealReferenceTracker.trackDealReference(response)
                confirmationStrategy.confirm(reference)
            }
        }
}
