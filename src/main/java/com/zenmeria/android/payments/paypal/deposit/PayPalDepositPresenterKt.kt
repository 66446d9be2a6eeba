/*
 * Throttles validated deposit input before surcharge requests are made, while the first value and
 * invalid values pass without delay.
 */
package com.zenmeria.android.payments.paypal.deposit

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.Pair

// The first value and invalid input pass straight through; later valid input waits 300 ms before being emitted.
internal fun Observable<Pair<DepositModel, ModelValidationStatus<ValidationError.PayPalDeposit>>>.debounceOnInitialChange(): Observable<Pair<DepositModel, ModelValidationStatus<ValidationError.PayPalDeposit>>> {
    // Created once per call and incremented for every item, so only the first item ever counts as
    // the initial change.
    val count = AtomicInteger()

    return debounce { (_, status) ->
        val validationChange = count.incrementAndGet() == 1
        when {
            // An empty duration completes at once, and debounce then emits the item immediately.
            status is ModelValidationStatus.Errors -> Observable.empty<Long>()
            validationChange -> Observable.empty<Long>()
            else -> Observable.timer(300, TimeUnit.MILLISECONDS, IgAndroidSchedulers.scheduler)
        }
    }
}
