package com.zenmeria.android.payments.resultingbalance

import com.zenmeria.android.payments.di.PaymentMethodScope
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Tracks and publishes the latest amount valid for payment of this payment method.
 *
 * Connects the amount entered for this payment method with the resulting balance of the account card.
 */
@PaymentMethodScope
class PaymentAmountUpdates @Inject constructor() {

    /**
     * Holds the amount used for payment with this payment method.
     * Upon subscription it will emit the latest amount and every change to the amount.
     */
    private val amountSubject: BehaviorSubject<BigDecimal> = BehaviorSubject.create()

    /**
     * Notify that the amount for this payment method has changed.
     */
    fun updateAmount(amount: BigDecimal) {
        // A subscriber that arrives later still receives this value first, since only the latest
        // amount is kept; before any update it receives nothing, so the resulting balance stays
        // silent until an amount is entered.
        amountSubject.onNext(amount)
    }

    /**
     * Observable stream holding the amount for this payment method.
     */
    fun amount(): Observable<BigDecimal> = amountSubject
}
