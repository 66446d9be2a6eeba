/*
 * Parses JSON from a stream supplier into an instance of resultClass with Jackson, and closes the
 * stream whether parsing succeeds or throws.
 */
package com.ig.android.core.base

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.type.TypeFactory
import timber.log.Timber
import java.io.InputStream

fun <Value : Any> parseJson(
    inputStream: () -> InputStream?,
    objectMapper: ObjectMapper,
    resultClass: Class<Value>
): Value {
    var stream: InputStream? = null
    try {
        stream = inputStream.invoke()
        return objectMapper.readValue(
            stream,
            TypeFactory.defaultInstance().constructType(resultClass)
        )
    } finally {
        // A failure while closing is only logged, so it never replaces the parsed value or the
        // parse exception.
        try {
            stream?.close()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
