/*
 * RxJava Predicate that keeps an edit-position stream message only when its editPositionStreams
 * case equals LIMITHINT. Every other case fails the test.
 */
package com.ig.mobile.dealers

import com.ig.mobile.ProtoEditPositionStreams

import io.reactivex.functions.Predicate

internal object EditPositionLimitHintFilter : Predicate<ProtoEditPositionStreams> {
    override fun test(streams: ProtoEditPositionStreams) =
        streams.editPositionStreamsCase == ProtoEditPositionStreams.EditPositionStreamsCase.LIMITHINT
}
