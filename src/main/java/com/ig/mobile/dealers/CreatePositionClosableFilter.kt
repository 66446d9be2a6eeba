/*
 * RxJava Predicate that lets through only create-position stream messages that are marked
 * closable.
 */
package com.ig.mobile.dealers

import com.ig.mobile.ProtoCreatePositionStreams

import io.reactivex.functions.Predicate

internal object CreatePositionClosableFilter : Predicate<ProtoCreatePositionStreams> {
    override fun test(streams: ProtoCreatePositionStreams) = streams.isClosable
}
