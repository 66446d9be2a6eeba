/*
 * RxJava Function that returns the name string carried by each edit-position stream message.
 */
package com.ig.mobile.dealers

import com.ig.mobile.ProtoEditPositionStreams

import io.reactivex.functions.Function

internal object EditPositionNameMapper : Function<ProtoEditPositionStreams, String> {
    override fun apply(streams: ProtoEditPositionStreams) = streams.name
}
