/*
 * RxJava predicate that lets through only edit-order stream messages whose editOrderStreamsCase
 * equals ORDERTYPE and drops every other case.
 */
package com.ig.mobile.dealers

import com.ig.mobile.ProtoEditOrderStreams

import io.reactivex.functions.Predicate

internal object EditOrderOrderTypeCaseFilter : Predicate<ProtoEditOrderStreams> {
    override fun test(streams: ProtoEditOrderStreams): Boolean {
        return streams.editOrderStreamsCase == ProtoEditOrderStreams.EditOrderStreamsCase.ORDERTYPE
    }
}
