/*
 * Contract for a type-preserving wrapper around any Single, such as retry.
 */
package com.ig.mobile.services.decorators

import io.reactivex.Single

interface SingleDecorator {
    fun <T> decorate(sourceSingle: Single<T>): Single<T>
}
