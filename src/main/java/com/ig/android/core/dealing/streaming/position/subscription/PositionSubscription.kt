/*
 * Streams parsed position rates for one deal over the streamer client. subscribe builds a
 * merge-mode subscription whose item is made from the field list and deal id, caps it at the
 * secondary frequency and wraps it in an RxStreamerSubscription. That wrapper feeds each update
 * through parse. parse logs and swallows parser exceptions, so a bad update yields Empty rather
 * than an error. filterEmpty turns the resulting Optional stream into the Flowable<T> returned.
 */
package com.ig.android.core.dealing.streaming.position.subscription

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.streaming.Frequencies
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.utils.LoggerHolder
import com.ig.android.core.dealing.utils.extensions.filterEmpty
import com.ig.android.core.dealing.utils.extensions.subscriptionString
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.lightstreamer.rx.RxStreamerSubscription
import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.Item
import com.ig.lightstreamer.subscription.StreamerItemUpdate
import com.ig.lightstreamer.subscription.StreamerSubscription
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class PositionSubscription<T : PositionRates>(
        private val client: RxStreamerClient,
        private val fields: Array<out Field>,
        private val parser: (StreamerItemUpdate) -> T
) {

    /**
     * Any Exception from the injected parser is logged and mapped to Empty, so one malformed
     * update is skipped without terminating the stream.
     */
    private fun parse(update: StreamerItemUpdate): Optional<T> {
        return try {
            optionalOf(parser(update))
        } catch (e: Exception) {
            LoggerHolder.logError("Could not parse position rates", e)
            Empty
        }
    }

    /**
     * The item name is "V2-M-", the fields' subscription string, a "|" and the deal id; for deal
     * id "D1" it ends in "|D1".
     */
    private fun itemFor(dealId: String): Item {
        return Item("""V2-M-${fields.subscriptionString()}|$dealId""")
    }

    /**
     * LATEST backpressure keeps only the newest parsed update when the consumer falls behind.
     */
    fun subscribe(dealId: String): Flowable<T> {
        return client.create(
                RxStreamerSubscription(
                        StreamerSubscription.builder()
                                .mergeMode()
                                .withItem(itemFor(dealId))
                                .withFields(*fields)
                                .withMaxFrequency(Frequencies.secondaryFrequency)
                                .build(),
                        itemFactory = { parse(it) },
                        backpressureStrategy = BackpressureStrategy.LATEST
                )
        ).filterEmpty()
    }
}
