package com.ig.mobile.dealers

import com.ig.mobile.ProtoCreatePositionStreams

import io.reactivex.functions.Predicate

/**
 * Stateless singleton shared by all create-position subscriptions.
 */
internal object CreatePositionCommissionFilter : Predicate<ProtoCreatePositionStreams> {
    override fun test(streams: ProtoCreatePositionStreams): Boolean {
        // Lets through only messages for which hasCommission() is true.
        return streams.hasCommission()
    }
}
