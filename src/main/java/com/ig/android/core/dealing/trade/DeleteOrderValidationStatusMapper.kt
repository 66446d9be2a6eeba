package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the validation status stream as is.
 */
internal object DeleteOrderValidationStatusMapper : Function<DeleteOrderStreams, Observable<ModelValidationStatus>> {
    override fun apply(streams: DeleteOrderStreams): Observable<ModelValidationStatus> = streams.validation
}
