/*
 * Streams server heartbeat intervals in milliseconds. A merge-mode subscription on the HEARTBEAT
 * field is mapped through parseHeartbeat. Unreadable updates become the INVALID_HEARTBEAT sentinel
 * and are filtered out before they reach subscribers.
 */
package com.ig.android.core.dealing.streaming.heartbeat

import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.lightstreamer.rx.RxStreamerSubscription
import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.Item
import com.ig.lightstreamer.subscription.StreamerItemUpdate
import com.ig.lightstreamer.subscription.StreamerSubscription

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import java.util.concurrent.TimeUnit

private const val INVALID_HEARTBEAT = -1L

class HeartbeatSubscription(private val rxStreamerClient: RxStreamerClient) {

    // The heartbeat arrives in seconds; returns milliseconds, or INVALID_HEARTBEAT if it can't be read
    private fun parseHeartbeat(update: StreamerItemUpdate): Long {
        // For example "5" becomes 5000, while a missing field or "abc" gives null and falls
        // through to the sentinel.
        return update.getUpdate(heartbeatField)?.value?.toLongOrNull()?.let {
            TimeUnit.SECONDS.toMillis(it)
        } ?: INVALID_HEARTBEAT
    }

    fun streamHeartbeats(): Flowable<Long> {

        val subscription = StreamerSubscription.builder()
            .mergeMode()
            .withItem(Item("V2-M-HEARTBEAT|HB.U.HEARTBEAT.IP"))
            .withFields(heartbeatField)
            .build()

        // LATEST keeps only the newest heartbeat if the consumer falls behind; unlike the
        // exchange-rate stream, no max frequency is set here.
        return rxStreamerClient.create(
            RxStreamerSubscription(
                subscription,
                ::parseHeartbeat,
                BackpressureStrategy.LATEST
            )
        )
            .filter { it != INVALID_HEARTBEAT }
    }

    companion object {
        private val heartbeatField = Field("HEARTBEAT")
    }
}
