package com.ig.mobile.dealers

import com.ig.mobile.ProtoEditOrderStreams

import io.reactivex.functions.Predicate

/**
 * Stateless singleton shared by all edit-order subscriptions.
 */
internal object EditOrderLimitEstimateCostFilter : Predicate<ProtoEditOrderStreams> {
    override fun test(streams: ProtoEditOrderStreams): Boolean {
        // Lets through only messages for which hasLimitEstimateCost() is true.
        return streams.hasLimitEstimateCost()
    }
}
