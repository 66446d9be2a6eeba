/*
 * Rx helpers for rate streams: one postpones the upstream subscription, and the other drops empty
 * Optionals and unwraps the rest.
 */
@file:JvmName("StreamsKt")

package com.ig.android.core.instruments.stream

import com.ig.android.core.commons.Optional
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

/**
 * Only the subscription is postponed, by 250 ms. Once subscribed, items pass through with no added
 * delay.
 */
internal fun <T> Flowable<T>.withDelay(): Flowable<T> =
        delaySubscription(250L, TimeUnit.MILLISECONDS)

/**
 * The filter must run before the map, since OptionalUnwrapper asserts that the value is non-null.
 */
internal fun <T : Any> Flowable<Optional<T>>.filterEmpty() =
        filter(NonEmptyPredicate<T>()).map(OptionalUnwrapper<T>())
