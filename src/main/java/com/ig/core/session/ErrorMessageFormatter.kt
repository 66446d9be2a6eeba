/*
 * Turns an ErrorResponse into display text, either the full joined message or just the first
 * global error.
 */
package com.ig.core.session

import com.ig.core.session.internal.data.ErrorResponse

internal object ErrorMessageFormatter {

    fun formatErrors(errorResponse: ErrorResponse): String {
        // For example, globalErrors ["A","B"] with message "m" gives "A B m", and with message ""
        // gives "A B".
        return when (errorResponse.globalErrors.isEmpty()) {
            true -> errorResponse.message
            else -> joinOtherWhenNotEmpty(
                text = errorResponse.globalErrors.reduce { acc, str -> "$acc $str" },
                other = errorResponse.message
            )
        }
    }

    fun firstError(errorResponse: ErrorResponse): String {
        // Returns the first error when the list is not empty.
        return if (errorResponse.globalErrors.lastIndex >= 0) {
            errorResponse.globalErrors[0]
        } else {
            "UNKNOWN_ERROR"
        }
    }

    /**
     * Avoids a trailing joiner when other is empty.
     */
    fun joinOtherWhenNotEmpty(
        text: String,
        joiner: String = " ",
        other: String
    ) = if (other.isNotEmpty()) "$text$joiner$other" else text
}
