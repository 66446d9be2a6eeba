/*
 * RxJava Predicate that keeps only knockout create-position stream messages that are marked
 * pending.
 */
package com.ig.mobile.dealers

import com.ig.mobile.ProtoKnockoutCreatePositionStreams

import io.reactivex.functions.Predicate

internal object KnockoutCreatePositionPendingFilter : Predicate<ProtoKnockoutCreatePositionStreams> {
    override fun test(streams: ProtoKnockoutCreatePositionStreams) = streams.isPending
}
