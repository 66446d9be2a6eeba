/*
 * RxJava Predicate that keeps only create-order stream messages whose flag field is set.
 */
package com.ig.mobile.dealers

import com.ig.mobile.ProtoCreateOrderStreams

import io.reactivex.functions.Predicate

internal object CreateOrderFlagFilter : Predicate<ProtoCreateOrderStreams> {
    override fun test(streams: ProtoCreateOrderStreams) = streams.hasFlag()
}
