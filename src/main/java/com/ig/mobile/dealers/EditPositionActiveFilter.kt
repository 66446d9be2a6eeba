/*
 * RxJava Predicate that keeps only edit-position stream messages that are marked active.
 */
package com.ig.mobile.dealers

import com.ig.mobile.ProtoEditPositionStreams

import io.reactivex.functions.Predicate

internal object EditPositionActiveFilter : Predicate<ProtoEditPositionStreams> {
    override fun test(streams: ProtoEditPositionStreams) = streams.isActive
}
