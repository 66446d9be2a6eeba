/*
 * Result of one password check: Ok holds the accepted text, and Failure holds the list of rules it
 * broke.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.password

sealed class PasswordValidationStatus {
    data class Ok(
        val password: String
    ) : PasswordValidationStatus()

    data class Failure(
        val errorList: List<LocalValidationError>
    ) : PasswordValidationStatus()
}
