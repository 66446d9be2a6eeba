/*
 * Ties a side stream's lifetime to each subscription of the stream it transforms: subscribing
 * starts the side stream through subscribeSource, and disposing stops it. The companion builds
 * such transformers from a Flowable or Observable whose items are thrown away.
 */
package com.ig.android.core.dealing.utils

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

abstract class BinderTransformer<T> : ObservableTransformer<T, T> {
    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return Observable.defer<T> {
            // Each subscriber holds its own side subscription, so one subscriber's dispose leaves
            // the others untouched.
            var sourceDisposable: Disposable = Disposables.disposed()
            upstream
                .doOnSubscribe {
                    sourceDisposable = subscribeSource()
                }
                .doOnDispose {
                    sourceDisposable.dispose()
                }
        }
    }

    abstract fun subscribeSource(): Disposable

    companion object {

        fun <T> ofFlowable(flowable: Flowable<*>): BinderTransformer<T> {
            return object : BinderTransformer<T>() {
                override fun subscribeSource(): Disposable {
                    // Subscribes with no consumers, so items are ignored and only side effects in
                    // that stream's chain matter.
                    return flowable.subscribe()
                }
            }
        }

        fun <T> ofObservable(observable: Observable<*>): BinderTransformer<T> {
            return object : BinderTransformer<T>() {
                override fun subscribeSource(): Disposable {
                    return observable.subscribe()
                }
            }
        }
    }
}
