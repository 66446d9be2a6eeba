package com.ig.android.core.dealing.deal

import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.TicketStreams
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Feeds parsed view input into a model stream and exposes the [TicketStreams] the
 * [DealTicket][com.ig.android.core.dealing.trade.DealTicket] creates from those models.
 */
@DealScope
@JvmSuppressWildcards
class DealTicketBinder<InputT : Any, ModelT : Any, out TicketStreamsT : TicketStreams> @Inject constructor(
        private val parser: ViewDataParser<ModelT, InputT>,
        ticket: DealTicket<ModelT, TicketStreamsT>) {

    /**
     * A BehaviorSubject replays the latest parsed model to anyone who subscribes to models later.
     */
    private val modelSubject = BehaviorSubject.create<ModelT>()
    val models: Observable<ModelT> = modelSubject

    /**
     * Streams are built once at construction from models, so they exist before bind supplies any
     * input.
     */
    val ticketStreams: TicketStreamsT = ticket.createStreams(models)

    /**
     * Parses [input] into models and publishes them on [models].
     * Disposing the returned [Disposable] stops the binding.
     */
    fun bind(input: Observable<out InputT>): Disposable =
            parser.parse(input)
                    .subscribe { parsedModel -> modelSubject.onNext(parsedModel) }
}
