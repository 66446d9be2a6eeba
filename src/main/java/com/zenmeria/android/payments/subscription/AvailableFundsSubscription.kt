/*
 * Turns the stream of account info into a stream of available-to-withdraw values. Each distinct
 * account id opens a streamer subscription built from AvailableFundsSubscriptionDetails. switchMap
 * drops the previous account's subscription when the id changes.
 */
package com.zenmeria.android.payments.subscription

import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.lightstreamer.rx.RxStreamerSubscription
import com.ig.lightstreamer.subscription.StreamerSubscription
import com.zenmeria.android.payments.PaymentsAccountInfoProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Streams what the current account can withdraw, switching to the new account when the client
 * changes account.
 */
class AvailableFundsSubscription @Inject constructor(
    private val rxStreamerClient: RxStreamerClient,
    private val details: AvailableFundsSubscriptionDetails,
    private val accountInfoProvider: PaymentsAccountInfoProvider
) {

    /**
     * distinctUntilChanged stops account info updates that repeat the same id from restarting the
     * subscription. LATEST keeps only the newest id if ids arrive faster than they are consumed.
     */
    fun availableToWithdraw(): Flowable<String> = accountInfoProvider.observeAccountInfo()
        .map { it.accountId }
        .distinctUntilChanged()
        .toFlowable(BackpressureStrategy.LATEST)
        .switchMap { accountId -> rxStreamerClient.create(subscription(accountId)) }

    private fun subscription(accountId: String) = RxStreamerSubscription(
        StreamerSubscription.builder()
            .mergeMode()
            .withItem(details.item(accountId))
            .withFields(*details.fields())
            .build(),
        details::availableToWithdraw,
        BackpressureStrategy.LATEST
    )
}
