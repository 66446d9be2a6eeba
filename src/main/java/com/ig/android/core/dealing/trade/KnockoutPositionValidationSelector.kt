package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the validation status stream as is.
 */
internal object KnockoutPositionValidationSelector : Function<KnockoutCreatePositionStreams, Observable<ModelValidationStatus>> {
    override fun apply(streams: KnockoutCreatePositionStreams): Observable<ModelValidationStatus> = streams.validation
}
