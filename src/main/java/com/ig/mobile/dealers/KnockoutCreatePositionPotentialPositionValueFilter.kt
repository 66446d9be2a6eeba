package com.ig.mobile.dealers

import com.ig.mobile.ProtoKnockoutCreatePositionStreams

import io.reactivex.functions.Predicate

/**
 * Stateless singleton shared by all knockout create-position subscriptions.
 */
internal object KnockoutCreatePositionPotentialPositionValueFilter : Predicate<ProtoKnockoutCreatePositionStreams> {
    override fun test(streams: ProtoKnockoutCreatePositionStreams): Boolean {
        // Lets through only messages for which hasPotentialPositionValue() is true.
        return streams.hasPotentialPositionValue()
    }
}
