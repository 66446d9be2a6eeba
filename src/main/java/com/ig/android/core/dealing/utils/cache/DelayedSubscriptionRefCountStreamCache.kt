/*
 * Shares one upstream subscription among all subscribers and gives each new subscriber a value to
 * start with: the optional initial value until upstream has emitted, then the latest emitted
 * value. Subscribing to upstream is delayed by 200 ms whenever there is something to show first.
 * Every item that passes through is written into state, so later subscriptions and resubscriptions
 * see it. State is read lazily at each subscription through defer, never when apply is called.
 */
package com.ig.android.core.dealing.utils.cache

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher

/**
 *
 * A "lazy" rx-caching operator that:
 * - seeds the stream with optional initialValue;
 * - delays upstream subscription;
 * - replays previous value after the subscription (including re-subscriptions);
 *
 */
internal class DelayedSubscriptionRefCountStreamCache<T : Any> : FlowableTransformer<T, T> {

    /**
     * Written on whatever thread emits and read on subscribing threads, so each subscriber sees
     * the latest value.
     */
    @Volatile
    private var state: State<T>

    constructor(initialValue: Single<T>?) {
        state = State.Init(
            initialValue = initialValue?.toFlowable()
        )
    }

    /**
     * A null value means no initial value, so upstream is subscribed without delay.
     */
    constructor(initialValue: T?) : this(
        initialValue = initialValue?.let { Single.just(it) }
    )

    override fun apply(upstream: Flowable<T>): Publisher<T> {
        // Without an initial value there is nothing to emit first, so
        // subscribe to upstream straight away; otherwise delay the
        // subscription.
        return Flowable.defer<T> {
            // Evaluated at each upstream connection; once share() disconnects after the last
            // subscriber leaves, the next connection re-reads state and picks Tick.
            when (val currentState = state) {
                is State.Init ->
                    when (currentState.initialValue) {
                        null -> upstream
                        else -> upstream.delaySubscription(
                            200, TimeUnit.MILLISECONDS
                        )
                    }
                is State.Tick -> upstream.delaySubscription(
                    200, TimeUnit.MILLISECONDS
                )
            }
        }
            .withTickTracking()
            .share()
            .replayOrDefer()
    }

    private fun Flowable<T>.withTickTracking(): Flowable<T> {
        return this.doOnNext {
            // Sits before share() in apply, so state is written once per upstream item and not
            // once per subscriber.
            state = State.Tick(value = it)
        }
    }

    private fun Flowable<T>.replayOrDefer(): Flowable<T> {
        return Flowable.defer<T> {
            // Runs per subscriber: an initial Flowable is also tick-tracked, so its emission
            // becomes the Tick value; Init with null adds nothing.
            when (val currentState = state) {
                is State.Init -> currentState.initialValue
                    ?.let { this.startWith(it.withTickTracking()) }
                    ?: this
                is State.Tick -> this.startWith(currentState.value)
            }
        }
    }

    private sealed class State<T : Any> {
        class Init<T : Any>(val initialValue: Flowable<T>?) : State<T>()
        class Tick<T : Any>(val value: T) : State<T>()
    }

}
