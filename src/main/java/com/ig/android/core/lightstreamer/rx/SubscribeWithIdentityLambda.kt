/*
 * Connects a processor through the transformer overload, passing the identity transformer so items
 * pass through unchanged; both lateinit fields must be set before invoke.
 */
package com.ig.android.core.lightstreamer.rx

import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor

private class SubscribeWithIdentityLambda: (BehaviorProcessor<Any>) -> Disposable {
    lateinit var cachingClient: CachingRxStreamerClient
    lateinit var subscription: RxStreamerSubscription<Any>
    override fun invoke(processor: BehaviorProcessor<Any>): Disposable = cachingClient.subscribe(subscription, processor, cachingClient.identityTransformer())
}
