/*
 * Gates a stream on a Boolean controller: the Flowable form delegates to
 * LifecycleSwitchTransformer, while the Observable form switches between the source and a silent
 * stream.
 */
package com.ig.android.core.base

import com.ig.android.core.commons.lifecycle.LifecycleSwitchTransformer
import io.reactivex.Flowable
import io.reactivex.Observable

fun <T> Flowable<T>.switchOnLifecycle(controller: Observable<Boolean>): Flowable<T> {
    return compose(LifecycleSwitchTransformer(controller))
}

fun <T> Observable<T>.switchOnLifecycle(controller: Observable<Boolean>): Observable<T> {
    // distinctUntilChanged stops a repeated true from resubscribing the source, and each change to
    // false disposes the current subscription.
    return controller
            .distinctUntilChanged()
            .switchMap { shouldStream ->
                if (shouldStream) this else Observable.never<T>()
            }
}
