/*
 * Builds one validation status stream for a refreshable request by combining reported errors, the
 * request's result and streaming availability, then lets callers stack transformers onto it before
 * the stream is shared.
 */
package com.ig.android.core.dealing.trade.positions

import com.ig.android.core.dealing.trade.ValidationStatus
import com.ig.android.core.dealing.utils.BinderTransformer
import com.ig.android.core.dealing.utils.RefreshableRequest

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

internal class ValidationStatusFactory(private val streamingStatus: Observable<Boolean>) {

    private fun streamStatus(): Observable<ValidationStatus> = streamingStatus.map(StreamingStatusMapper.instance)

    private fun requestStatus(request: RefreshableRequest<*>): Observable<ValidationStatus> =
        request.result.map(ResultStatusMapper.instance)

    /**
     * startWith(Ok) matters because combineLatest emits nothing until every source has emitted,
     * and the error stream may stay silent.
     */
    private fun mapErrors(errors: Observable<Throwable>): Observable<ValidationStatus> =
        errors.map(ErrorStatusMapper.instance).startWith(ValidationStatus.Ok)

    /**
     * Argument order sets precedence: a non-Ok error status beats the request status, which beats
     * streaming, so Loading plus StreamingNotAvailable yields Loading.
     */
    fun createBuilder(
        request: RefreshableRequest<*>,
        errors: Observable<Throwable>
    ) =
        Builder(
            combineStatuses(
                mapErrors(errors),
                requestStatus(request),
                streamStatus()
            ),
            request
        )

    data class Builder(
        private val validationStatus: Observable<ValidationStatus>,
        private val request: RefreshableRequest<*>
    ) {
        private var transformers = mutableListOf<BinderTransformer<ValidationStatus>>()

        fun addTransformer(stream: BinderTransformer<ValidationStatus>) = apply { transformers.add(stream) }

        fun addTransformers(streams: List<BinderTransformer<ValidationStatus>>) = apply {
            streams.forEach { stream -> addTransformer(stream) }
        }

        // Transformers run in the order added. Refresh fires when the shared upstream connects,
        // not per subscriber; replay(1) gives late subscribers the latest status, and refCount
        // keeps the connection 2000 ms after the last one leaves, so a quick resubscribe neither
        // refreshes again nor loses state.
        fun build(): Observable<ValidationStatus> =
            transformers.fold(this.validationStatus) { status, transformer ->
                status.compose(transformer)
            }.doOnSubscribe(Consumer<Disposable> { request.refresh() })
                .distinctUntilChanged().replay(1)
                .refCount(2000L, TimeUnit.MILLISECONDS)
    }
}

fun combineStatuses(vararg validationStatus: Observable<ValidationStatus>): Observable<ValidationStatus> =
    Observable.combineLatest(validationStatus.toList(), CombinedStatusFunction.instance)
