/*
 * Turns each email, username and password validation error into a user-facing message by choosing
 * a string resource id and resolving it through the injected StringResolver.
 */
package com.ig.android.core.session.validation

import androidx.annotation.StringRes
import com.ig.android.core.session.R
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

class CreateDemoAccountErrorMapper @Inject constructor(
    private val stringResolver: StringResolver
) {

    /**
     * Every mapper passes its chosen resource id through this single helper.
     */
    private fun getString(@StringRes id: Int) =
        stringResolver.getString(id)

    fun mapEmailError(
        error: EmailValidationStatus.Error
    ) = getString(
        when (error) {
            EmailValidationStatus.Error.Empty ->
                R.string.create_account_error_email_empty

            EmailValidationStatus.Error.Invalid ->
                R.string.create_account_error_email_invalid
        }
    )

    fun mapUsernameError(
        error: UsernameValidationStatus.Error
    ) = getString(
        when (error) {
            UsernameValidationStatus.Error.Empty ->
                R.string.create_account_error_username_empty

            UsernameValidationStatus.Error.InvalidSize ->
                R.string.create_account_error_username_invalid_size

            UsernameValidationStatus.Error.Invalid ->
                R.string.create_account_error_username_invalid
        }
    )

    fun mapPasswordError(
        error: PasswordValidationStatus.Error
    ) = getString(
        when (error) {
            PasswordValidationStatus.Error.Empty ->
                R.string.error_password_empty

            PasswordValidationStatus.Error.InvalidSize ->
                R.string.create_account_error_password_invalid_size

            // Missing uppercase, lowercase or digit all give the same message, so the user is not
            // told which requirement failed.
            PasswordValidationStatus.Error.NoUpperCase,
            PasswordValidationStatus.Error.NoLowerCase,
            PasswordValidationStatus.Error.NoDigit ->
                R.string.create_account_error_password_invalid
        }
    )
}
