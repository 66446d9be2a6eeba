package com.ig.mobile.dealers

import com.ig.mobile.ProtoClosePositionStreams

import io.reactivex.functions.Predicate

/**
 * Stateless singleton shared by all close-position subscriptions.
 */
internal object ClosePositionFilterT : Predicate<ProtoClosePositionStreams> {
    override fun test(it: ProtoClosePositionStreams): Boolean {
        // Lets through only messages for which hasT() is true; all others are dropped.
        return it.hasClosingPositionValue()
    }
}
