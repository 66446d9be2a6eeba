/*
 * Turns an exchange-rate epic into a stream of offer rates. A fixed-rate epic short-circuits to a
 * constant. Any other epic gets a merge-mode streamer subscription on the single OFR field, which
 * goes to the Rx client with levelParser as the update mapper. Updates that fail to parse become
 * Empty and are filtered out.
 */
package com.ig.android.core.dealing.streaming.exchange

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.utils.extensions.filterEmpty
import com.ig.android.core.dealing.utils.extensions.subscriptionString
import com.ig.android.core.dealing.utils.extensions.valueOrException
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.lightstreamer.rx.RxStreamerSubscription
import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.Item
import com.ig.lightstreamer.subscription.MaxFrequency
import com.ig.lightstreamer.subscription.StreamerItemUpdate
import com.ig.lightstreamer.subscription.StreamerSubscription

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import java.math.BigDecimal

class ExchangeRateSubscription(private val rxStreamerClient: RxStreamerClient) {

    fun streamExchangeRate(exchangeRateEpic: String): Flowable<BigDecimal> {

        // For this epic no subscription is opened; the Flowable emits once and completes.
        return if (exchangeRateEpic == "CI.U.GBPGBP.IP") {
            // GBP to GBP, rate is ONE
            Flowable.just(BigDecimal.ONE)
        } else {
            // The item name and withFields both come from the same fields array, so changing that
            // array changes both.
            val subscription = StreamerSubscription.builder()
                .mergeMode()
                .withItem(Item("V2-F-${fields.subscriptionString()}|$exchangeRateEpic"))
                .withFields(*fields)
                .withMaxFrequency(MaxFrequency(1.0))
                .build()

            rxStreamerClient.create(RxStreamerSubscription(subscription, levelParser, BackpressureStrategy.LATEST))
                .filterEmpty()
        }
    }

    /**
     * An exception while reading OFR becomes Empty instead of an error, so one bad update does not
     * end the stream; a non-numeric value reaches optionalOf as null.
     */
    private val levelParser: (StreamerItemUpdate) -> Optional<BigDecimal> = { update ->
        try {
            optionalOf(update.valueOrException(offerField).toBigDecimalOrNull())
        } catch (exception: Exception) {
            Empty
        }
    }

    private companion object {
        val offerField = Field("OFR")
        private val fields = arrayOf(offerField)
    }
}
