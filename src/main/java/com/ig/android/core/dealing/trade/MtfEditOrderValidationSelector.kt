package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the validation status stream as is.
 */
internal object MtfEditOrderValidationSelector : Function<MtfEditOrderStreams, Observable<ModelValidationStatus>> {
    override fun apply(streams: MtfEditOrderStreams): Observable<ModelValidationStatus> = streams.validation
}
