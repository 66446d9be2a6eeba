/*
 * Keeps only knockout create-position stream messages for which hasDistanceAway() is true and
 * drops all others.
 */
package com.ig.mobile.dealers

import com.ig.mobile.ProtoKnockoutCreatePositionStreams

import io.reactivex.functions.Predicate

internal object KnockoutCreatePositionDistanceAwayFilter : Predicate<ProtoKnockoutCreatePositionStreams> {
    override fun test(streams: ProtoKnockoutCreatePositionStreams): Boolean {
        return streams.hasDistanceAway()
    }
}
