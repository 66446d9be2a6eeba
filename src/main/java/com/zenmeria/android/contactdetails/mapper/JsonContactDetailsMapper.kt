/*
 * Reads and writes all-site contact data as JSON with Jackson. Any exception is logged and turned
 * into a null result instead of being thrown.
 */
package com.zenmeria.android.contactdetails.mapper

import com.fasterxml.jackson.databind.ObjectMapper
import com.zenmeria.android.contactdetails.network.response.AllSitesContactDetailsResponse

import javax.inject.Inject

import timber.log.Timber

class JsonContactDetailsMapper @Inject constructor(private val objectMapper: ObjectMapper) {
    /**
     * Null input returns null without parsing.
     */
    fun fromJson(source: String?): AllSitesContactDetailsResponse? = source?.let {
        try {
            objectMapper.readValue(it, AllSitesContactDetailsResponse::class.java)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    fun toJson(source: AllSitesContactDetailsResponse?): String? = try {
        objectMapper.writeValueAsString(source)
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}
