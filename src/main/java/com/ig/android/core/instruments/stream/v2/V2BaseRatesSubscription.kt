/*
 * Builds a merge-mode Lightstreamer subscription for one epic and turns it into a Flowable of
 * rates. Subclasses choose the field set and item suffix in their constructor call and supply
 * mapper, which create() applies to every update.
 */
package com.ig.android.core.instruments.stream.v2

import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.stream.Subscription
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

abstract class V2BaseRatesSubscription<T : Rates>(
    private val rxStreamerClient: RxStreamerClient,
    private val epic: String,
    private val maxFrequency: MaxFrequency,
    private val fields: Array<Field>,
    private val subscriptionStringSuffix: String
) : Subscription<T> {

    private fun Array<Field>.joinFieldNames() = joinToString(separator = ",")

    /**
     * The item name encodes fields, suffix and epic: V2-F-, the fields joined by commas, the
     * suffix, a pipe and the epic. For example, suffix :AUDIT and epic E give
     * V2-F-<fields>:AUDIT|E.
     */
    private fun buildSubscription() =
        StreamerSubscription
            .builder()
            .mergeMode()
            .withItem(Item("V2-F-${fields.joinFieldNames()}$subscriptionStringSuffix|$epic"))
            .withFields(*fields)
            .withMaxFrequency(maxFrequency)
            .build()

    abstract val mapper: (StreamerItemUpdate) -> T

    /**
     * BackpressureStrategy.LATEST drops older updates when the consumer falls behind and keeps
     * only the newest.
     */
    override fun create(): Flowable<T> =
            rxStreamerClient.create(
                    RxStreamerSubscription(
                            buildSubscription(),
                            { mapper(it) },
                            BackpressureStrategy.LATEST)).withDelay()
}
