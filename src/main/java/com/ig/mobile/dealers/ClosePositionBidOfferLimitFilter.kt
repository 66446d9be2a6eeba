package com.ig.mobile.dealers

import com.ig.mobile.ProtoClosePositionStreams

import io.reactivex.functions.Predicate

/**
 * Stateless singleton, so one instance can be shared across every close-position stream
 * subscription.
 */
internal object ClosePositionBidOfferLimitFilter : Predicate<ProtoClosePositionStreams> {
    override fun test(streams: ProtoClosePositionStreams): Boolean {
        // Lets through only messages for which hasBidOfferLimit() is true; all others are dropped.
        return streams.hasBidOfferLimit()
    }
}
