/*
 * Pairs refresh with a raw data stream and a Result-wrapped stream.
 */
package com.ig.android.core.dealing.utils

import io.reactivex.Observable

interface RefreshableRequest<T : Any> : Refreshable {
  val data: Observable<T>
  val result: Observable<Result<T>>
}
