/*
 * Result of email validation: Ok carries the accepted email, and Failure splits into empty and
 * badly formed input.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.email

sealed class EmailValidationStatus {

    data class Ok(val email: String) : EmailValidationStatus()

    sealed class Failure : EmailValidationStatus() {
        object Empty : Failure()
        object Pattern : Failure()
    }
}
