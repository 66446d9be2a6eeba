/*
 * RxJava Predicate that keeps only knockout create-position stream messages in which the flag
 * field is set.
 */
package com.ig.mobile.dealers

import com.ig.mobile.ProtoKnockoutCreatePositionStreams

import io.reactivex.functions.Predicate

internal object KnockoutCreatePositionFlagFilter : Predicate<ProtoKnockoutCreatePositionStreams> {
    override fun test(streams: ProtoKnockoutCreatePositionStreams) = streams.hasFlag()
}
