/*
 * Streams deposit confirmations for one account from a streamer client. confirmations() builds a
 * distinct-mode subscription to an item that embeds the account id, requesting only the UPDATE
 * field. Each update goes through the mapper to become a DepositConfirmation, and the mapper's
 * nullObject results are dropped. Errors on the stream are logged. With LATEST backpressure, only
 * the newest pending update is kept when the subscriber falls behind.
 */
package com.ig.android.core.payments.confirmation

import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.lightstreamer.rx.RxStreamerSubscription
import com.ig.android.core.payments.confirmation.mapper.DepositConfirmationMapper
import com.ig.android.core.payments.confirmation.model.DepositConfirmation
import com.ig.android.core.payments.utils.LoggerHolder
import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.Item
import com.ig.lightstreamer.subscription.StreamerItemUpdate
import com.ig.lightstreamer.subscription.StreamerSubscription
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class DepositConfirmationSubscriptionImpl(
        private val accountId: String,
        private val rxStreamerClient: RxStreamerClient,
        private val mapper: DepositConfirmationMapper
) : DepositConfirmationSubscription {

    companion object {
        private val UPDATE = Field("UPDATE")
    }

    /**
     * A missing UPDATE value becomes an empty string, which fails to parse in the mapper and ends
     * up as nullObject.
     */
    private fun parseTick(update: StreamerItemUpdate) = mapper.toConfirmation(update.getValueOrDefault(UPDATE, ""))

    private fun itemFor(accountId: String) = Item("M___.MGE|$accountId")

    override fun confirmations(): Flowable<DepositConfirmation> = rxStreamerClient.create(
        RxStreamerSubscription(
            streamerSubscription = StreamerSubscription.builder()
                .distinctMode()
                .withItem(itemFor(accountId))
                .withFields(UPDATE)
                .build(),
            itemFactory = this::parseTick, backpressureStrategy = BackpressureStrategy.LATEST
        )
    )
        .filter { it != DepositConfirmation.nullObject }
        .doOnError {
            // doOnError only observes, so the error still reaches subscribers after it is logged.
            LoggerHolder.log("Error during receiving deposit confirmation", it)
        }
}
