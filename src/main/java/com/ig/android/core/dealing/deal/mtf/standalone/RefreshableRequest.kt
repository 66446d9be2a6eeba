/*
 * Contract for a retryable request that exposes its single result and a stream of its failures.
 */
package com.ig.android.core.dealing.deal.mtf.standalone

import com.ig.android.core.dealing.utils.Refreshable

import io.reactivex.Observable
import io.reactivex.Single

interface RefreshableRequest<T> : Refreshable {
    val resultSubject: Single<T>
    val error: Observable<Throwable>
}
