/*
 * Turns a Retrofit response into a Single of the parsed model or of a server error.
 */
package com.ig.android.core.payments.exception

import io.reactivex.Single
import retrofit2.Response

class GlobalErrorsHandler internal constructor(
    private val exceptionParser: ExceptionParser
) {
    fun <T, E : Any> handle(response: Response<T>, parseBlock: (model: T) -> E): Single<E> {
        return if (response.isSuccessful()) {
            // A successful response with a null body throws NullPointerException from this call
            // itself.
            Single.just(parseBlock(response.body()!!))
        } else {
            Single.error(exceptionParser.parse(response))
        }
    }
}
