/*
 * Result of email validation: Ok, or an Error that is Empty or Invalid.
 */
package com.ig.android.core.session.validation

sealed class EmailValidationStatus {

    object Ok : EmailValidationStatus()

    sealed class Error : EmailValidationStatus() {
        object Empty : Error()
        object Invalid : Error()
    }
}
