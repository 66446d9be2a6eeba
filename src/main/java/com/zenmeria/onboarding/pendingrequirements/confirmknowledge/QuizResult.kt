/*
 * Quiz outcome as an enum whose string form is matched exactly and case-sensitively.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge

enum class QuizResult(private val value: String) {
    SUCCESS("SUCCESS"),
    FAILURE("FAILURE"),
    UNKNOWN("UNKNOWN");

    fun isSuccess() : Boolean = (this == SUCCESS)

    companion object {
        // Null or unmatched text, for example "success", yields UNKNOWN.
        fun fromValue(string: String?) : QuizResult {
            return values().find { it.value == string } ?: UNKNOWN
        }
    }

}
