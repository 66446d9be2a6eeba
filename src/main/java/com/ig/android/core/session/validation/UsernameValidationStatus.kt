/*
 * Result of username validation: Ok, or an Error that is Empty, InvalidSize or Invalid.
 */
package com.ig.android.core.session.validation

sealed class UsernameValidationStatus {

    object Ok : UsernameValidationStatus()

    sealed class Error : UsernameValidationStatus() {
        object Empty : Error()
        object InvalidSize : Error()
        object Invalid : Error()
    }
}
