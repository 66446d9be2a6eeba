package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the validation status stream as is.
 */
object CreatePositionValidationStatusMapper : Function<CreatePositionStreams, Observable<ModelValidationStatus>> {
    override fun apply(streams: CreatePositionStreams): Observable<ModelValidationStatus> = streams.validation
}
