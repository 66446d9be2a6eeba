/*
 * Caches one Single's outcome as a Result stream. The first subscriber to result starts the
 * request, and the outcome is pushed into a subject that replays the latest state. Refresh
 * restarts the Single only once the previous run has finished.
 */
package com.ig.android.core.dealing.utils

import com.ig.android.core.dealing.utils.extensions.switchToMainScheduler
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject

class RefreshOnErrorOnly<T : Any>(private val single: Single<T>) : RefreshableRequest<T> {

  private val _result = BehaviorSubject.createDefault<Result<T>>(Result.Empty)
  private var subscription: Disposable = Disposables.disposed()

  override val result: Observable<Result<T>> = _result
      .doOnSubscribe { this.refresh() }
      .replay(1)
      .refCount()

  override val data: Observable<T> = extractData(result)

  private fun extractData(observable: Observable<Result<T>>): Observable<T> = observable
      .filter { it is Result.Data }
      .map { (it as Result.Data).data }

  @Synchronized
  override fun refresh(): Disposable {
    // A refresh while a run is still in flight returns that same Disposable instead of starting a
    // second request.
    if (subscription.isDisposed) {
      resetResult()
      subscription = single
          .switchToMainScheduler()
          .subscribe(
              { _result.onNext(Result.Data(it)) },
              { _result.onNext(Result.Error(it)) }
          )
    }
    return subscription
  }

  private fun resetResult() = _result.onNext(Result.Empty)

}
