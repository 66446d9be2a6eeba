/*
 * RxJava Predicate that keeps a create-position stream message only when its createPositionStreams
 * case equals LIMITHINT. Every other case fails the test.
 */
package com.ig.mobile.dealers

import com.ig.mobile.ProtoCreatePositionStreams

import io.reactivex.functions.Predicate

internal object CreatePositionLimitHintFilter : Predicate<ProtoCreatePositionStreams> {
    override fun test(streams: ProtoCreatePositionStreams) =
        streams.createPositionStreamsCase == ProtoCreatePositionStreams.CreatePositionStreamsCase.LIMITHINT
}
