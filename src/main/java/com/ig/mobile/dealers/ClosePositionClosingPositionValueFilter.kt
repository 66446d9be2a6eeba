package com.ig.mobile.dealers

import com.ig.mobile.ProtoClosePositionStreams

import io.reactivex.functions.Predicate

/**
 * Stateless singleton shared by all close-position subscriptions.
 */
internal object ClosePositionClosingPositionValueFilter : Predicate<ProtoClosePositionStreams> {
    override fun test(streams: ProtoClosePositionStreams): Boolean {
        // Lets through only messages for which hasClosingPositionValue() is true; all others are dropped.
        return streams.hasClosingPositionValue()
    }
}
