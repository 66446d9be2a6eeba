/*
 * Jackson model of a server error body. It resolves one display message and one result string,
 * falling back to "unknown error".
 */
package com.ig.android.core.payments.exception

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class GlobalErrors(
    private val globalErrors: List<String>?,
    private var _result: String?,
    private val _message: String?
) {

    fun getMessage(): String? {
        // A blank message such as " " counts as absent. So globalErrors ["X"] gives "X", and with
        // both the message and the list empty the result is "unknown error".
        return messageOrNull ?: firstGlobalError()
    }

    /**
     * Never returns null despite its nullable type.
     */
    fun getResult(): String? = _result ?: "unknown error"

    private fun firstGlobalError(): String = globalErrors.orEmpty()
        .firstOrNull().orEmpty().takeUnless { it.isBlank() } ?: "unknown error"

    private val messageOrNull: String?
        get() = _message.orEmpty().takeUnless { it.isBlank() }

    companion object {
        @JvmStatic
        @JsonCreator
        fun create(
            @JsonProperty("globalErrors") globalErrors: List<String>?,
            @JsonProperty("result") result: String?,
            @JsonProperty("message") message: String?,
            @JsonProperty("errorMessage") errorMessage: String?
        ): GlobalErrors {
            // If both message and errorMessage are set, check throws and deserialisation fails.
            // Otherwise the non-null one becomes _message.
            check(!(message != null && errorMessage != null)) {"message and errorMessage are present at the same time!" }
            return GlobalErrors(globalErrors, result, message ?: errorMessage)
        }
    }
}
