/*
 * RxJava Predicate that keeps only knockout create-position stream messages that are marked
 * active.
 */
package com.ig.mobile.dealers

import com.ig.mobile.ProtoKnockoutCreatePositionStreams

import io.reactivex.functions.Predicate

internal object KnockoutCreatePositionActiveFilter : Predicate<ProtoKnockoutCreatePositionStreams> {
    override fun test(streams: ProtoKnockoutCreatePositionStreams) = streams.isActive
}
