/*
 * RxJava Function that returns the name string carried by each create-position stream message.
 */
package com.ig.mobile.dealers

import com.ig.mobile.ProtoCreatePositionStreams

import io.reactivex.functions.Function

internal object CreatePositionNameMapper : Function<ProtoCreatePositionStreams, String> {
    override fun apply(streams: ProtoCreatePositionStreams) = streams.name
}
