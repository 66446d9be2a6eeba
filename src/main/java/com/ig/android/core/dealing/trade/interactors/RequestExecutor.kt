/*
 * A request executor maps a request to an RxJava Single of its response.
 */
package com.ig.android.core.dealing.trade.interactors

import io.reactivex.Single

typealias RequestExecutor<T, E> = (T) -> Single<E>
