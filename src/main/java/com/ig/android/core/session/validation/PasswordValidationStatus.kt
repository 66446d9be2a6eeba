/*
 * Result of password validation: Ok, or one of five Error cases that CreateDemoAccountErrorMapper
 * turns into messages.
 */
package com.ig.android.core.session.validation

sealed class PasswordValidationStatus {

    object Ok : PasswordValidationStatus()

    sealed class Error : PasswordValidationStatus() {
        object Empty : Error()
        object InvalidSize : Error()
        object NoUpperCase : Error()
        object NoLowerCase : Error()
        object NoDigit : Error()
    }
}
