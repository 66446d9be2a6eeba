/*
 * Connects a processor to the subscription's stream through the plain subscribe overload; both
 * lateinit fields must be set before invoke.
 */
package com.ig.android.core.lightstreamer.rx

import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor

private class SubscribeLambda: (BehaviorProcessor<Any>) -> Disposable {
    lateinit var cachingClient: CachingRxStreamerClient
    lateinit var subscription: RxStreamerSubscription<Any>
    override fun invoke(processor: BehaviorProcessor<Any>): Disposable = cachingClient.subscribe(subscription, processor)
}
