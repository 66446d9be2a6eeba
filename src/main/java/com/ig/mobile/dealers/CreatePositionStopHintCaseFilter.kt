/*
 * RxJava predicate that lets through only create-position stream messages whose
 * createPositionStreamsCase equals STOPHINT and drops every other case.
 */
package com.ig.mobile.dealers

import com.ig.mobile.ProtoCreatePositionStreams

import io.reactivex.functions.Predicate

internal object CreatePositionStopHintCaseFilter : Predicate<ProtoCreatePositionStreams> {
    override fun test(streams: ProtoCreatePositionStreams): Boolean {
        return streams.createPositionStreamsCase == ProtoCreatePositionStreams.CreatePositionStreamsCase.STOPHINT
    }
}
