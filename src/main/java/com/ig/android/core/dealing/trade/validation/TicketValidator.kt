/*
 * Validates ticket models either once or as a stream. The stream path depends on a
 * streaming-status observable and runs models through an injector before the model validator sees
 * them.
 */
package com.ig.android.core.dealing.trade.validation

import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler
import io.reactivex.Observable

class TicketValidator<ModelT : Any, ValidModelT : Any> constructor(
        private val streamingStatus: Observable<Boolean>,
        private val modelValidator: ModelValidator<ModelT, ValidModelT>,
        private val modelInjector: (Observable<ModelT>) -> Observable<ModelT>
) {
    fun validate(model: ModelT): ModelValidationResult<ValidModelT> {
        return modelValidator.validate(model)
    }

    // While streaming is unavailable every model is reported invalid; the latest result is shared
    fun validateStream(modelStream: Observable<ModelT>): Observable<ModelValidationResult<ValidModelT>> {
        // switchMap drops the previous inner stream whenever the status emits, so the injector
        // re-subscribes to modelStream on each true. replay(1).refCount() hands late subscribers
        // the last result and keeps upstream live only while someone is subscribed.
        return streamingStatus.switchMap { isStreaming ->
            when (isStreaming) {
                true -> modelInjector(modelStream).map(::validate)
                false -> Observable.just(ModelValidationResult.Invalid(ModelValidationStatus.Error.StreamingNotAvailable))
            }
        }.distinctUntilChanged().switchToMainScheduler().replay(1).refCount()
    }
}
