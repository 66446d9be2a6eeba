/*
 * Builds a ServerResponseException from a failed Retrofit response. It prefers the parsed JSON
 * error body and otherwise uses the HTTP status message.
 */
package com.ig.android.core.payments.exception

import com.fasterxml.jackson.databind.ObjectMapper
import retrofit2.Response

class ExceptionParser internal constructor(
    private val objectMapper: ObjectMapper
) {

    fun parse(response: Response<*>): ServerResponseException {
        // string() reads and consumes the error body, so it can be read only once per response.
        val message = response.errorBody()?.string()
        val body = message?.let {
            try {
                val globalErrors = objectMapper.readValue(it, GlobalErrors::class.java)
                ServerResponseException(
                    globalErrors.getMessage(),
                    globalErrors.getResult(),
                    response.code()
                )
            } catch (exception: Exception) {
                // Any parse failure, including the check in GlobalErrors.create, lands here. The
                // fallback below is then used with a null result.
                null
            }
        }

        return body ?: ServerResponseException(
            response.message(),
            null,
            response.code()
        )
    }
}
