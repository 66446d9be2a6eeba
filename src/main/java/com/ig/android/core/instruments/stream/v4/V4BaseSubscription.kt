/*
 * Provides the shared streaming pipeline for V4 market subscriptions. A subclass supplies the
 * field list and an updateMapper. create builds a merge-mode StreamerSubscription for a single
 * item, pairs it with parseUpdate and LATEST backpressure, and passes it to the client. The result
 * then goes through withDelay and filterEmpty, so updates the mapper could not convert never reach
 * subscribers.
 */
package com.ig.android.core.instruments.stream.v4

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.instruments.LoggerHolder
import com.ig.android.core.instruments.stream.Subscription
import com.ig.android.core.instruments.stream.filterEmpty
import com.ig.android.core.instruments.stream.withDelay
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.lightstreamer.rx.RxStreamerSubscription
import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.Item
import com.ig.lightstreamer.subscription.MaxFrequency
import com.ig.lightstreamer.subscription.StreamerItemUpdate
import com.ig.lightstreamer.subscription.StreamerSubscription

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

internal abstract class V4BaseSubscription<T : Any>(
        private val client: RxStreamerClient,
        private val accountId: String,
        private val epic: String,
        private val maxFrequency: MaxFrequency,
        private val fields: Array<out Field>,
        private val suffix: String? = null
) : Subscription<T> {

    /**
     * Subclasses supply the conversion from one raw update to T. Any exception it throws is caught
     * in parseUpdate and becomes Empty.
     */
    abstract val updateMapper: (StreamerItemUpdate) -> T

    // Updates that fail to map are logged and emitted as empty values.
    private fun parseUpdate(update: StreamerItemUpdate): Optional<T> =
            try {
                optionalOf(updateMapper.invoke(update))
            } catch (e: Exception) {
                LoggerHolder.logError("Failed to parse update $update", e)
                Empty
            }

    private fun buildSubscription(): StreamerSubscription {
        // The suffix, when present, is joined with a dot. For example, accountId A1, epic E1 and
        // suffix X give MARKET_V4:A1:E1.X, while a null suffix gives MARKET_V4:A1:E1.
        val s = if (suffix == null) "" else ".$suffix"
        val item = Item("MARKET_V4:$accountId:$epic$s")

        return StreamerSubscription.builder()
                .mergeMode()
                .withItem(item)
                .withFields(*fields)
                .withMaxFrequency(maxFrequency)
                .build()
    }

    override fun create(): Flowable<T> {
        val subscription = buildSubscription()
        // LATEST keeps only the newest update when downstream consumers fall behind, dropping the
        // ones in between.
        val strategy = BackpressureStrategy.LATEST

        return RxStreamerSubscription(
                subscription, { parseUpdate(it) }, strategy)
                .let { client.create(it) }
                .withDelay()
                .filterEmpty()
    }
}
