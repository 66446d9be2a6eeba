/*
 * Kotlin extensions on Rx types, reached from Java as static methods of RxUtilsKt: mapEvent
 * transforms each Event's payload through Event.map.
 */
@file:JvmName("RxUtilsKt")

package com.ig.android.core.commons

import com.ig.android.core.commons.request.Event
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

fun <T, R> Observable<Event<T>>.mapEvent(mapper: (T) -> R): Observable<Event<R>> {
    return this
            .map { event -> event.map(mapper) }
}

/**
 * Extension form of [RxUtils.disposeSafely].
 */
fun Disposable.disposeSafely(): Disposable = RxUtils.disposeSafely(this)

