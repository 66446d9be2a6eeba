package com.ig.android.core.base.json

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

object JacksonObjectMapperFactory {

    private val sharedObjectMapper: ObjectMapper by lazy { create() }

    /**
     * A new mapper that skips JSON fields the target classes do not declare.
     */
    @JvmStatic
    fun create(): ObjectMapper = ObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /**
     * One mapper shared by every caller; ObjectMapper is thread safe once configured.
     */
    @JvmStatic
    fun getObjectMapper(): ObjectMapper = sharedObjectMapper
}
