/*
 * RxJava Predicate that keeps only create-position stream messages in which the flag field is set.
 */
package com.ig.mobile.dealers

import com.ig.mobile.ProtoCreatePositionStreams

import io.reactivex.functions.Predicate

internal object CreatePositionFlagFilter : Predicate<ProtoCreatePositionStreams> {
    override fun test(streams: ProtoCreatePositionStreams) = streams.hasFlag()
}
