package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the validation status stream as is.
 */
object ClosePositionValidationStatusMapper : Function<ClosePositionStreams, Observable<ModelValidationStatus>> {
    override fun apply(streams: ClosePositionStreams): Observable<ModelValidationStatus> = streams.validation
}
