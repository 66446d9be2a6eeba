/*
 * Wraps a one-shot Single so callers can re-run it only after a failure. refresh subscribes only
 * while there is no result and no active run. A success is stored in resultSubject, and a failure
 * is sent through error. A sentinel error is pushed on each new subscription, so late observers of
 * error do not see a stale failure.
 */
package com.ig.android.core.dealing.deal.mtf.standalone

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject

class RefreshOnErrorOnly<T>(private val single: Single<T>) : RefreshableRequest<T> {
    private val _error = BehaviorSubject.create<Throwable>()
    /**
     * Starts disposed so that the first refresh subscribes.
     */
    private var disposable: Disposable = Disposables.disposed()
    override val resultSubject: SingleSubject<T> = SingleSubject.create()

    private fun emitError(error: Throwable) = _error.onNext(error)

    // Replaces the last real error on a new subscription; filtered out of [error]
    private fun emitSentinelError() = emitError(NULL_OBJECT_ERROR)

    @Synchronized
    override fun refresh(): Disposable {
        // After a success this call does nothing; while a run is in progress it returns the active
        // subscription.
        if (disposable.isDisposed && !resultSubject.hasValue()) {
            disposable = single.doOnSubscribe { emitSentinelError() }.subscribe(resultSubject::onSuccess, _error::onNext)
        }
        return disposable
    }

    override val error: Observable<Throwable>
        get() = _error.filter { it != NULL_OBJECT_ERROR }

    private companion object {
        val NULL_OBJECT_ERROR = Exception()
    }
}
