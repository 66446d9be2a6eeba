/*
 * Maps a JSON error reply onto a value whose message and globalErrors getters never return null;
 * they fall back to an empty string and an empty list.
 */
package com.ig.core.session.internal.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlin.jvm.JvmStatic

@JsonIgnoreProperties(ignoreUnknown = true)
data class ErrorResponse(
    @JsonProperty("errorCode")
    val errorCode: String? = null,
    @JsonProperty("message")
    private var messageOrNull: String? = null,
    @JsonProperty("globalErrors")
    private val globalErrorsOrNull: List<String>? = null
) {
    val message get() = messageOrNull ?: ""
    val globalErrors get() = globalErrorsOrNull ?: emptyList()

    /**
     * Prints the raw backing fields, so a missing message shows as null here rather than as the
     * empty string the getter gives.
     */
    override fun toString(): String {
        return "ErrorResponse(errorCode=$errorCode, message=$messageOrNull, globalErrors=$globalErrorsOrNull)"
    }

    companion object {

        @JvmStatic
        fun fallback(): ErrorResponse{
            // Sets only the message to GENERIC; errorCode and globalErrors stay null.
            return ErrorResponse(messageOrNull = "GENERIC")
        }

    }

}
