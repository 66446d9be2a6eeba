/*
 * RxJava Predicate that passes a create-order stream message only when it is marked active.
 */
package com.ig.mobile.dealers

import com.ig.mobile.ProtoCreateOrderStreams

import io.reactivex.functions.Predicate

internal object CreateOrderActiveFilter : Predicate<ProtoCreateOrderStreams> {
    override fun test(streams: ProtoCreateOrderStreams) = streams.isActive
}
