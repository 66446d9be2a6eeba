/*
 * Classifies an email string as Empty, Invalid or Ok using the platform email address pattern.
 */
package com.ig.android.core.session.validation

import androidx.core.util.PatternsCompat

object EmailValidator {

    fun validateEmail(
        email: String
    ): EmailValidationStatus {
        return when {
            // Empty is checked first, so "" reports Empty rather than Invalid. Whitespace-only " "
            // is not empty and goes to the pattern check.
            email.isEmpty() ->
                EmailValidationStatus.Error.Empty

            !PatternsCompat.EMAIL_ADDRESS.matcher(
                email
            ).matches() ->
                EmailValidationStatus.Error.Invalid

            else ->
                EmailValidationStatus.Ok
        }
    }
}
