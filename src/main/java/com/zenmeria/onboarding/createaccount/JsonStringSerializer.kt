/*
 * Turns any object into a JSON string with the injected Jackson ObjectMapper; that mapper's
 * configuration decides the output.
 */
package com.zenmeria.onboarding.createaccount

import com.fasterxml.jackson.databind.ObjectMapper
import javax.inject.Inject

class JsonStringSerializer @Inject constructor(private val objectMapper: ObjectMapper) {

    fun serialize(value: Any): String =
            objectMapper.writeValueAsString(value)
}
