/*
 * Connects a processor through the transformer overload using the stored transformer, which runs
 * before delivery moves to the main scheduler; all three lateinit fields must be set before
 * invoke.
 */
package com.ig.android.core.lightstreamer.rx

import io.reactivex.FlowableTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor

private class SubscribeWithTransformerLambda: (BehaviorProcessor<Any>) -> Disposable {
    lateinit var cachingClient: CachingRxStreamerClient
    lateinit var subscription: RxStreamerSubscription<Any>
    lateinit var transformer: FlowableTransformer<Any, Any>
    override fun invoke(processor: BehaviorProcessor<Any>): Disposable =
        cachingClient.subscribe(subscription, processor, transformer)
}
