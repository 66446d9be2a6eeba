package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the validation status stream as is.
 */
object EditOrderValidationStatusMapper : Function<EditOrderStreams, Observable<ModelValidationStatus>> {
    override fun apply(streams: EditOrderStreams): Observable<ModelValidationStatus> = streams.validation
}
