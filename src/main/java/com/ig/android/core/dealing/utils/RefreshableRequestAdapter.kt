/*
 * Only Data payloads are converted through dataExtractor; Error and Empty pass through unchanged,
 * and refresh drives the wrapped request itself.
 */
package com.ig.android.core.dealing.utils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Class that adapts source [RefreshableRequest] to [RefreshableRequest] of different type.
 */
class RefreshableRequestAdapter<T : Any, E : Any>(
  private val refreshableRequest: RefreshableRequest<E>,
  private val dataExtractor: (E) -> T
) : RefreshableRequest<T> {

  override val result: Observable<Result<T>> = refreshableRequest.result.map {
    when (it) {
      is Result.Data -> it.map(dataExtractor)
      is Result.Error -> it
      // Error and Empty are typed with Nothing, so the same instances fit Result<T> directly.
      Result.Empty -> Result.Empty
    }
  }

  override val data: Observable<T> = refreshableRequest.data.map { dataExtractor(it) }

  override fun refresh(): Disposable = refreshableRequest.refresh()

}
