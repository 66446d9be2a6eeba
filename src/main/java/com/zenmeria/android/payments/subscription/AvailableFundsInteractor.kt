package com.zenmeria.android.payments.subscription

import io.reactivex.Flowable
import javax.inject.Inject

/**
 * The amount the account can withdraw, as the streaming server sends it.
 */
class AvailableFundsInteractor @Inject constructor(private val subscription: AvailableFundsSubscription) {

    fun observeAvailableFunds(): Flowable<String> = subscription.availableToWithdraw()
}
