/*
 * RxJava Predicate that keeps only create-order stream messages that are marked pending.
 */
package com.ig.mobile.dealers

import com.ig.mobile.ProtoCreateOrderStreams

import io.reactivex.functions.Predicate

internal object CreateOrderPendingFilter : Predicate<ProtoCreateOrderStreams> {
    override fun test(streams: ProtoCreateOrderStreams) = streams.isPending
}
