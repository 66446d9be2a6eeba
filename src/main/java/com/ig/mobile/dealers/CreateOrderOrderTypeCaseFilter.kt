/*
 * RxJava predicate that lets through only create-order stream messages whose
 * createOrderStreamsCase equals ORDERTYPE and drops every other case.
 */
package com.ig.mobile.dealers

import com.ig.mobile.ProtoCreateOrderStreams

import io.reactivex.functions.Predicate

internal object CreateOrderOrderTypeCaseFilter : Predicate<ProtoCreateOrderStreams> {
    override fun test(streams: ProtoCreateOrderStreams): Boolean {
        return streams.createOrderStreamsCase == ProtoCreateOrderStreams.CreateOrderStreamsCase.ORDERTYPE
    }
}
