/*
 * Turns a ticket's stream of user-entered models into the set of streams a ticket screen consumes,
 * with one builder per ticket kind. Each builder returns a function, so no stream is built until
 * that function is applied to an input Observable. Most builders share the input through
 * replay(1).refCount() and pass it to the given TicketValidator. They split each
 * ModelValidationResult into an Optional of the valid model and a ModelValidationStatus, and hand
 * both to the matching streams factory. The quick-close builder skips the sharing and the per-kind
 * factory and builds its TicketStreams inline.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfDeleteOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.MtfEditOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidEditOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidMtfCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidMtfEditOrderModel
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidEditPositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidQuickClosePositionModel
import com.ig.android.core.dealing.trade.streamsfactory.ClosePositionStreamsFactory
import com.ig.android.core.dealing.trade.streamsfactory.CreateOrderStreamsFactory
import com.ig.android.core.dealing.trade.streamsfactory.CreatePositionStreamsFactory
import com.ig.android.core.dealing.trade.streamsfactory.DeleteOrderStreamsFactory
import com.ig.android.core.dealing.trade.streamsfactory.EditOrderStreamsFactory
import com.ig.android.core.dealing.trade.streamsfactory.EditPositionStreamsFactory
import com.ig.android.core.dealing.trade.streamsfactory.KnockoutCreatePositionStreamsFactory
import com.ig.android.core.dealing.trade.streamsfactory.MtfCreateOrderStreamsFactory
import com.ig.android.core.dealing.trade.streamsfactory.MtfDeleteOrderStreamsFactory
import com.ig.android.core.dealing.trade.streamsfactory.MtfEditOrderStreamsFactory
import com.ig.android.core.dealing.trade.validation.ModelValidationResult
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.dealing.trade.validation.TicketValidator

import io.reactivex.Observable

import java.math.BigDecimal

/**
 * Holds no state, so every builder works only on its arguments; each returned function can be
 * applied more than once, giving an independent set of streams each time.
 */
internal class TicketStreamsFactory {

    // Valid results carry their model, invalid ones become empty
    private fun <T : Any> mapToOptionals(validationResult: Observable<ModelValidationResult<T>>): Observable<Optional<T>> =
        validationResult
            .map {
                // The when is an expression with no else branch, so it must cover every subtype of
                // ModelValidationResult; a new subtype stops this compiling until a branch is
                // added here and in mapToStatuses.
                when (it) {
                    is ModelValidationResult.Valid -> it.model.optionalOf()
                    is ModelValidationResult.Invalid -> Empty
                }
            }

    /**
     * Reduces each validation result to a status alone, giving one status per result: Ok for a
     * valid model, or the error that the Invalid result carries.
     */
    private fun <T : Any> mapToStatuses(validationResult: Observable<ModelValidationResult<T>>): Observable<ModelValidationStatus> =
        validationResult
            .map {
                // The same exhaustiveness rule as in mapToOptionals applies here.
                when (it) {
                    is ModelValidationResult.Valid -> ModelValidationStatus.Ok
                    is ModelValidationResult.Invalid -> it.error
                }
            }

    /**
     * replay(1).refCount() keeps upstream subscribed while at least one downstream subscriber
     * exists, and hands each late subscriber the latest model first; once all unsubscribe, the
     * next subscriber reconnects upstream afresh. For example, if the input emitted models A then
     * B before the status stream subscribed, that subscriber sees B at once instead of waiting for
     * the next edit.
     */
    fun closePositionStreams(
        factory: ClosePositionStreamsFactory,
        ticketValidator: TicketValidator<ClosePositionModel, ValidClosePositionModel>
    ): (Observable<ClosePositionModel>) -> ClosePositionStreams = { userInput ->
        userInput
            .replay(1)
            .refCount()
            .let { source ->
                ticketValidator.validateStream(source).let {
                    // The factory gets the shared source plus two projections of one validation
                    // Observable; the Optional stream is Empty while the model is invalid, and the
                    // status stream says why.
                    factory.createStreams(source, mapToOptionals(it), mapToStatuses(it))
                }
            }
    }

    /**
     * Same build as closePositionStreams, for create-order models.
     */
    fun createOrderStreams(
        factory: CreateOrderStreamsFactory,
        ticketValidator: TicketValidator<CreateOrderModel, ValidCreateOrderModel>
    ): (Observable<CreateOrderModel>) -> CreateOrderStreams = { userInput ->
        userInput
            .replay(1)
            .refCount()
            .let { source ->
                ticketValidator.validateStream(source).let {
                    factory.createStreams(source, mapToOptionals(it), mapToStatuses(it))
                }
            }
    }

    /**
     * Same build as closePositionStreams, for create-position models.
     */
    fun createPositionStreams(
        factory: CreatePositionStreamsFactory,
        ticketValidator: TicketValidator<CreatePositionModel, ValidCreatePositionModel>
    ): (Observable<CreatePositionModel>) -> CreatePositionStreams = { userInput ->
        userInput
            .replay(1)
            .refCount()
            .let { source ->
                ticketValidator.validateStream(source).let {
                    factory.createStreams(source, mapToOptionals(it), mapToStatuses(it))
                }
            }
    }

    /**
     * The input carries no data, only Unit events, and the validator maps Unit to Unit.
     */
    fun deleteOrderStreams(
        factory: DeleteOrderStreamsFactory,
        ticketValidator: TicketValidator<Unit, Unit>
    ): (Observable<Unit>) -> DeleteOrderStreams = { userInput ->
        userInput
            .replay(1)
            .refCount()
            .let { source ->
                ticketValidator.validateStream(source).let {
                    // Unlike most builders, the raw source is not passed on; this factory sees
                    // only the validated and status streams.
                    factory.createStreams(mapToOptionals(it), mapToStatuses(it))
                }
            }
    }

    /**
     * Same build as closePositionStreams, for edit-order models.
     */
    fun editOrderStreams(
        factory: EditOrderStreamsFactory,
        ticketValidator: TicketValidator<EditOrderModel, ValidEditOrderModel>
    ): (Observable<EditOrderModel>) -> EditOrderStreams = { userInput ->
        userInput
            .replay(1)
            .refCount()
            .let { source ->
                ticketValidator.validateStream(source).let {
                    factory.createStreams(source, mapToOptionals(it), mapToStatuses(it))
                }
            }
    }

    /**
     * Same build as closePositionStreams, for edit-position models.
     */
    fun editPositionStreams(
        factory: EditPositionStreamsFactory,
        ticketValidator: TicketValidator<EditPositionModel, ValidEditPositionModel>
    ): (Observable<EditPositionModel>) -> EditPositionStreams = { userInput ->
        userInput
            .replay(1)
            .refCount()
            .let { source ->
                ticketValidator.validateStream(source).let {
                    factory.createStreams(source, mapToOptionals(it), mapToStatuses(it))
                }
            }
    }

    /**
     * The doOnNext sits before replay(1), so while the shared source is connected the knockout
     * level consumer runs once per emitted model, however many subscribers there are. Models whose
     * knockoutLevel is null are skipped, and a reconnect after all subscribers leave can call the
     * consumer again.
     */
    fun knockoutCreatePositionStreams(
        factory: KnockoutCreatePositionStreamsFactory,
        knockoutLevelConsumer: (BigDecimal) -> Unit,
        ticketValidator: TicketValidator<CreatePositionModel, ValidCreatePositionModel>
    ): (Observable<CreatePositionModel>) -> KnockoutCreatePositionStreams = { userInput ->
        userInput
            .doOnNext { it.knockoutLevel?.let(knockoutLevelConsumer) }
            .replay(1)
            .refCount()
            .let { source ->
                ticketValidator.validateStream(source).let {
                    // Apart from the knockout consumer, wiring matches createPositionStreams.
                    factory.createStreams(source, mapToOptionals(it), mapToStatuses(it))
                }
            }
    }

    fun mtfCreateOrderStreams(
        factory: MtfCreateOrderStreamsFactory,
        ticketValidator: TicketValidator<MtfCreateOrderModel, ValidMtfCreateOrderModel>
    ): (Observable<MtfCreateOrderModel>) -> MtfCreateOrderStreams = { userInput ->
        userInput
            .replay(1)
            .refCount()
            .let { source ->
                ticketValidator.validateStream(source).let {
                    factory.createStreams(source, mapToOptionals(it), mapToStatuses(it))
                }
            }
    }

    /**
     * The validator maps MtfDeleteOrderModel to Unit, so the Optional stream carries only Unit
     * when the model is valid.
     */
    fun mtfDeleteOrderStreams(
        factory: MtfDeleteOrderStreamsFactory,
        ticketValidator: TicketValidator<MtfDeleteOrderModel, Unit>
    ): (Observable<MtfDeleteOrderModel>) -> TicketStreams = { userInput ->
        userInput
            .replay(1)
            .refCount()
            .let { source ->
                ticketValidator.validateStream(source).let {
                    // This factory returns plain TicketStreams through createTicketStreams and is
                    // not given the source.
                    factory.createTicketStreams(mapToOptionals(it), mapToStatuses(it))
                }
            }
    }

    fun mtfEditOrderStreams(
        factory: MtfEditOrderStreamsFactory,
        ticketValidator: TicketValidator<MtfEditOrderModel, ValidMtfEditOrderModel>
    ): (Observable<MtfEditOrderModel>) -> MtfEditOrderStreams = { userInput ->
        userInput
            .replay(1)
            .refCount()
            .let { source ->
                ticketValidator.validateStream(source).let {
                    // As with order deletion, the source is not passed; the factory sees only
                    // validated models and statuses.
                    factory.createStreams(mapToOptionals(it), mapToStatuses(it))
                }
            }
    }

    /**
     * Builds quick-close streams without a per-kind factory and without sharing the input; no
     * stream of valid models is built.
     */
    fun quickClosePositionTicketStreams(
        ticketValidator: TicketValidator<QuickClosePositionModel, ValidQuickClosePositionModel>
    ): (Observable<QuickClosePositionModel>) -> TicketStreams = { userInput ->
        object : TicketStreams {
            // Validation subscribes to userInput directly, so each subscriber to this stream
            // subscribes to the input itself, with no replay of the last model.
            override val validation = ticketValidator.validateStream(userInput)
                .let { mapToStatuses(it) }
            // Margin is not fetched for this ticket: the stream emits NotRequested once and
            // completes.
            override val margin = Observable.just<Margin>(Margin.NotRequested)
        }
    }
}
