/*
 * RxJava Function that returns the code string carried by each create-position stream message.
 */
package com.ig.mobile.dealers

import com.ig.mobile.ProtoCreatePositionStreams

import io.reactivex.functions.Function

internal object CreatePositionCodeMapper : Function<ProtoCreatePositionStreams, String> {
    override fun apply(streams: ProtoCreatePositionStreams) = streams.code
}
