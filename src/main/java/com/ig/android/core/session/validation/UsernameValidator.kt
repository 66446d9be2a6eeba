/*
 * Classifies a username by checking emptiness, then length, then characters, and returns the first
 * failure found.
 */
package com.ig.android.core.session.validation

import java.util.regex.Pattern

object UsernameValidator {

    /**
     * Allows ASCII letters and digits only. The * would match "", but empty input is caught
     * earlier.
     */
    private val USERNAME_PATTERN: Pattern =
        Pattern.compile("^[a-zA-Z0-9]*$")

    fun validateUsername(
        username: String,
    ): UsernameValidationStatus {
        return when {
            username.isEmpty() ->
                UsernameValidationStatus.Error.Empty

            // The range is inclusive. "abcde" (5 characters) gives InvalidSize, while "abc_de" (6
            // characters) passes this check and then fails the pattern as Invalid.
            username.length !in 6..20 ->
                UsernameValidationStatus.Error.InvalidSize

            !USERNAME_PATTERN.matcher(
                username
            ).matches() ->
                UsernameValidationStatus.Error.Invalid

            else ->
                UsernameValidationStatus.Ok
        }
    }
}
