/*
 * Contract for a type-preserving wrapper around any Flowable, such as retry logic.
 */
package com.ig.mobile.services.decorators

import io.reactivex.Flowable

interface FlowableDecorator {
    fun <T> decorate(sourceFlowable: Flowable<T>): Flowable<T>
}
