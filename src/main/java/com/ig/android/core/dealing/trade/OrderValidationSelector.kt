package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the validation status stream as is.
 */
object OrderValidationSelector : Function<CreateOrderStreams, Observable<ModelValidationStatus>> {
    override fun apply(streams: CreateOrderStreams): Observable<ModelValidationStatus> = streams.validation
}
