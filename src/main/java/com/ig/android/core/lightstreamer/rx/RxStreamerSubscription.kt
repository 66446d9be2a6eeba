/*
 * Describes one stream: what to subscribe to, how to turn each update into T, and the backpressure
 * strategy; identifier defaults to the subscribed item's string form.
 */
package com.ig.android.core.lightstreamer.rx

import com.ig.lightstreamer.subscription.StreamerItemUpdate
import com.ig.lightstreamer.subscription.StreamerSubscription
import io.reactivex.BackpressureStrategy

data class RxStreamerSubscription<T> @JvmOverloads constructor(
    val streamerSubscription: StreamerSubscription,
    val itemFactory: (StreamerItemUpdate) -> T,
    val backpressureStrategy: BackpressureStrategy,
    val identifier: String = streamerSubscription.item.toString()
)
