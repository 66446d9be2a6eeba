/*
 * Wraps a Flowable or Single in each decorator of an array in turn.
 */
@file:JvmName("DecoratorsKt")

package com.ig.mobile.services.decorators

import io.reactivex.Flowable
import io.reactivex.Single

internal fun <T> Flowable<T>.decorateFlowable(
    flowableDecorators: Array<FlowableDecorator>
): Flowable<T> {
    // With decorators [a, b] the result is b.decorate(a.decorate(this)); an empty array returns
    // the source unchanged.
    return flowableDecorators.fold(
        this,
        { flowable, decorator -> decorator.decorate(flowable) })
}

internal fun <T> Single<T>.decorateSingle(
    singleDecorators: Array<SingleDecorator>
): Single<T> {
    return singleDecorators.fold(
        this,
        { single, decorator -> decorator.decorate(single) }
    )
}
