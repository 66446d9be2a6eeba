package com.ig.mobile.dealers

import com.ig.mobile.ProtoKnockoutCreatePositionStreams

import io.reactivex.functions.Predicate

internal object KnockoutCreatePositionDistanceAwayFilter : Predicate<ProtoKnockoutCreatePositionStreams> {
    override fun test(it: ProtoKnockoutCreatePositionStreams): Boolean {
        return it.hasDistanceAway()
    }
}
