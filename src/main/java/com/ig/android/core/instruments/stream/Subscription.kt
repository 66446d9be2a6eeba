package com.ig.android.core.instruments.stream

import io.reactivex.Flowable

/**
 * A streamed item: create subscribes to it on the streamer and gives its updates.
 */
interface Subscription<T> {
    fun create(): Flowable<T>
}
