package com.zenmeria.onboarding.web

import com.fasterxml.jackson.databind.ObjectMapper
import javax.inject.Inject

/**
 * Reads the data an event carries after "?data=": the whole JSON text, or one value of it.
 */
class InteropDataParser @Inject constructor(private val objectMapper: ObjectMapper) {

    fun extractData(event: String): String? = event.substringAfter(DATA_MARKER, "").takeIf { it.isNotEmpty() }

    /**
     * The value under [key] as text; null when the event has no data, the data is not a JSON
     * object or the key is missing.
     */
    fun extractValue(event: String, key: String): String? {
        val data = extractData(event) ?: return null
        val node = runCatching { objectMapper.readTree(data) }.getOrNull() ?: return null
        return node.get(key)?.takeUnless { it.isNull }?.asText()
    }

    private companion object {
        const val DATA_MARKER = "?data="
    }
}
