/*
 * Rx helpers for streams of Event wrappers: unwrapping payloads, sampling another stream, mapping
 * payloads while keeping status and error.
 */
package com.ig.android.core.base

import com.ig.android.core.commons.request.Event
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

fun <T> Observable<Event<T>>.dataOnly(): Observable<T> {
    // Events with null data are dropped here, so the non-null assertion in the next step does not
    // throw.
    return filter { it.data != null }
            .map { it.data!! }
}

fun <T, E> Observable<T>.mapToLatest(other: Observable<E>): Observable<E> {
    // Emits nothing until other has emitted once; after that, each source item is replaced by
    // other's latest value.
    return withLatestFrom(other, BiFunction { _: T, latestOther -> latestOther })
}

fun <T, R> Observable<Event<T>>.eventMap(action: (T) -> R): Observable<Event<R>> {
    return map { event -> Event(event.status, event.data?.let(action), event.error) }
}

fun <T : Any> T.toObservable(): Observable<T> {
    return Observable.just(this)
}
