package com.ig.android.core.dealing.streaming.order

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.streaming.Frequencies
import com.ig.android.core.dealing.utils.LoggerHolder
import com.ig.android.core.dealing.utils.extensions.filterEmpty
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.lightstreamer.rx.RxStreamerSubscription
import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.Item
import com.ig.lightstreamer.subscription.StreamerItemUpdate
import com.ig.lightstreamer.subscription.StreamerSubscription
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * Used to stream [OrderRates] updates.
 *
 * The source of the rates is combination of streaming fields [fields].
 *
 * There is possibility of type mismatch if the [parser] will not match the [fields].
 */
class OrderSubscription<T : OrderRates> (
        /**
         * The client used to add the subscription to.
         */
        private val rxStreamerClient: RxStreamerClient,
        /**
         * Fields of each update. Based on these you can choose what kind of [T] you expect.
         */
        private val fields: Array<Field>,
        /**
         * The parser used to create [T] from the update received.
         *
         * Might throw exception, which the stream will handle.
         */
        private val parser: (StreamerItemUpdate) -> T,
        /**
         * Builder used to create the name of the subscription.
         */
        private val subscriptionString: (String) -> String
) {

    /**
     * Method that tries to parse the item using [parser]. If [parser] throws an exception, we just return the [Empty] object.
     */
    private fun tryParse(update: StreamerItemUpdate): Optional<T> = try {
        // A throwing parser becomes Empty rather than an error, so one bad update never terminates
        // the stream; later updates keep flowing.
        optionalOf(parser(update))
    } catch (e: Exception) {
        // Failures are only logged here, and the update is dropped.
        LoggerHolder.logError("Could not parse order rates", e)
        Empty
    }

    /**
     * Subscribes to the streamer.
     *
     * All updates that result in exception will be filtered out.
     */
    fun subscribe(dealId: String): Flowable<T> {
        // One item per deal id, requesting exactly the fields the parser reads, throttled to the
        // primary frequency.
        val subscription =
                StreamerSubscription.builder()
                        .mergeMode()
                        .withItem(Item(subscriptionString(dealId)))
                        .withFields(*fields)
                        .withMaxFrequency(Frequencies.primaryFrequency)
                        .build()
        // LATEST keeps only the newest update when the consumer is slow; intermediate rates are
        // discarded, which suits price levels where only the current value matters.
        val rxSubscription =
                RxStreamerSubscription(
                        streamerSubscription = subscription,
                        itemFactory = this::tryParse,
                        backpressureStrategy = BackpressureStrategy.LATEST)
        // Empty results from tryParse are removed here, so subscribers only ever see successfully
        // parsed values of T.
        return rxStreamerClient
                .create(rxSubscription)
                .filterEmpty()
    }
}
