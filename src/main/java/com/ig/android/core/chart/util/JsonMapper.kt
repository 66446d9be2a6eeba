/*
 * Wraps one Jackson ObjectMapper that reads JSON into a given class and writes any object as JSON.
 */
package com.ig.android.core.chart.util

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature

internal class JsonMapper {

    private val mapper = ObjectMapper()
        .apply {
            setSerializationInclusion(JsonInclude.Include.NON_NULL)
            // Written JSON omits null properties, and an object with no serializable properties
            // becomes {} instead of throwing.
            configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
        }

    fun <T : Any> fromJson(json: String, type: Class<T>): T {
        return mapper
            .readValue(json, type)
    }

    fun toJson(any: Any): String {
        return mapper
            .writeValueAsString(any)
    }
}
