package com.ig.android.core.session.validation

object PasswordValidator {

    /**
     * Rules are checked in order and the first one broken is reported: empty, 8 to 20 characters,
     * then an upper case letter, a lower case letter and a digit.
     */
    fun validatePassword(
        password: String
    ): PasswordValidationStatus {
        return when {
            password.isEmpty() ->
                PasswordValidationStatus.Error.Empty
            password.length !in 8..20 ->
                PasswordValidationStatus.Error.InvalidSize
            password.none { it.isUpperCase() } ->
                PasswordValidationStatus.Error.NoUpperCase
            password.none { it.isLowerCase() } ->
                PasswordValidationStatus.Error.NoLowerCase
            password.none { it.isDigit() } ->
                PasswordValidationStatus.Error.NoDigit
            else ->
                PasswordValidationStatus.Ok
        }
    }
}
