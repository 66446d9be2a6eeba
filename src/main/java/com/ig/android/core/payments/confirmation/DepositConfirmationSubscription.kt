/*
 * Exposes deposit confirmations as an RxJava Flowable that callers subscribe to.
 */
package com.ig.android.core.payments.confirmation

import com.ig.android.core.payments.confirmation.model.DepositConfirmation
import io.reactivex.Flowable

interface DepositConfirmationSubscription {
    fun confirmations(): Flowable<DepositConfirmation>
}
