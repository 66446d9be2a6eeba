package com.ig.android.core.dealing.utils

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Keeps a side source subscribed only while the downstream subscription lives, without passing its
 * items through.
 */
abstract class BinderTransformer<T> : ObservableTransformer<T, T> {
    /**
     * Starts out disposed so that a dispose arriving before any subscribe does nothing harmful.
     */
    private var disposable: Disposable = Disposables.disposed()

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream
            .doOnSubscribe {
                // A single field holds the side subscription, so each new subscriber replaces the
                // reference kept by the one before.
                disposable = subscribeSource()
            }
            .doOnDispose {
                disposable.dispose()
            }
    }

    abstract fun subscribeSource(): Disposable

    companion object {

        /**
         * The flowable's items and errors are dropped; only its subscription lifetime is tied to
         * the upstream.
         */
        fun <T> ofFlowable(flowable: Flowable<*>): BinderTransformer<T> {
            return object : BinderTransformer<T>() {
                override fun subscribeSource(): Disposable {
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
