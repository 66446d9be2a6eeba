package com.ig.mobile.dealers

import com.ig.mobile.ProtoCreateOrderStreams

import io.reactivex.functions.Predicate

/**
 * Stateless singleton shared by all create-order subscriptions.
 */
internal object CreateOrderValidationFilter : Predicate<ProtoCreateOrderStreams> {
    override fun test(streams: ProtoCreateOrderStreams): Boolean {
        // Lets through only messages for which hasValidation() is true.
        return streams.hasValidation()
    }
}
