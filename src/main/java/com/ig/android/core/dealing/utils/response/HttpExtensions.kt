/*
 * Rx helpers that replace a Single's error with one built by a mapper, either for every error or
 * only for HTTP 404, passing other errors through unchanged.
 */
package com.ig.android.core.dealing.utils.response

import io.reactivex.Single
import retrofit2.HttpException

fun <T> Single<T>.mapErrorTo(mapper: (Throwable) -> Throwable) = onErrorResumeNext { Single.error(mapper(it)) }

fun <T> Single<T>.mapHttpNotFoundErrorTo(mapper: (Throwable) -> Throwable) =
        onErrorResumeNext {
            when {
                it is HttpException && it.code() == 404 -> Single.error(mapper(it))
                else -> Single.error(it)
            }
        }
