package com.ig.mobile.dealers

import com.ig.mobile.ProtoClosePositionStreams

import io.reactivex.functions.Predicate

/**
 * Stateless singleton shared by all close-position subscriptions.
 */
internal object ClosePositionCommissionFilter : Predicate<ProtoClosePositionStreams> {
    override fun test(streams: ProtoClosePositionStreams): Boolean {
        // Lets through only messages for which hasCommission() is true; all others are dropped.
        return streams.hasCommission()
    }
}
