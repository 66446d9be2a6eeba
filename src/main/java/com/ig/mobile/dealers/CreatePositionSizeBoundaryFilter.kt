package com.ig.mobile.dealers

import com.ig.mobile.ProtoCreatePositionStreams

import io.reactivex.functions.Predicate

/**
 * Stateless singleton shared by all create-position subscriptions.
 */
internal object CreatePositionSizeBoundaryFilter : Predicate<ProtoCreatePositionStreams> {
    override fun test(streams: ProtoCreatePositionStreams): Boolean {
        // Lets through only messages for which hasSizeBoundary() is true.
        return streams.hasSizeBoundary()
    }
}
