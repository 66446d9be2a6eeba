package com.ig.mobile.dealers

import com.ig.mobile.ProtoKnockoutCreatePositionStreams

import io.reactivex.functions.Predicate

/**
 * Stateless singleton shared by all knockout create-position subscriptions.
 */
internal object KnockoutCreatePositionValidationFilter : Predicate<ProtoKnockoutCreatePositionStreams> {
    override fun test(streams: ProtoKnockoutCreatePositionStreams): Boolean {
        // Lets through only messages for which hasValidation() is true.
        return streams.hasValidation()
    }
}
