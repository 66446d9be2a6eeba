package com.zenmeria.android.payments.subscription

import io.reactivex.Flowable
import java.math.BigDecimal
import javax.inject.Inject

/**
 * The amount the account can withdraw, as the streaming server updates it; a value the server
 * sends empty or malformed is skipped.
 */
class AvailableFundsInteractor @Inject constructor(private val subscription: AvailableFundsSubscription) {

    fun availableToWithdraw(): Flowable<BigDecimal> = subscription.availableToWithdraw()
        .filter { it.toBigDecimalOrNull() != null }
        .map { it.toBigDecimal() }
}
