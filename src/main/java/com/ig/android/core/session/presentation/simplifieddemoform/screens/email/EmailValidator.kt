/*
 * Checks for emptiness before the pattern, so "" yields Empty, not Pattern; text that matches
 * PatternsCompat's email pattern comes back wrapped in Ok.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.email

import androidx.core.util.PatternsCompat

object EmailValidator {

    fun validate(email: String) = when {
        email.isEmpty() -> EmailValidationStatus.Failure.Empty
        !PatternsCompat.EMAIL_ADDRESS.matcher(email).matches() -> EmailValidationStatus.Failure.Pattern
        else -> EmailValidationStatus.Ok(email)
    }
}
