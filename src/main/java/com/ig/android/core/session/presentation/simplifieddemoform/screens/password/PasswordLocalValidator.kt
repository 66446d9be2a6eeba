/*
 * Checks a password on the device and returns Ok with the password, or Failure with all the rules
 * it breaks.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.password

object PasswordLocalValidator {
    private const val MIN_PASSWORD_LENGTH = 8
    private const val MAX_PASSWORD_LENGTH = 20

    /**
     * Collects every rule the password breaks, so each requirement on the page can show its own
     * state.
     */
    fun validate(password: String): PasswordValidationStatus {
        val requirementErrors = mutableListOf<LocalValidationError>()
        // The range is inclusive: 8 and 20 characters pass, 7 or 21 fail.
        if (password.length !in MIN_PASSWORD_LENGTH..MAX_PASSWORD_LENGTH) {
            requirementErrors.add(LocalValidationError.InvalidSize)
        }
        // The case and digit checks use Kotlin's Char tests, so letters and digits outside ASCII
        // count too.
        if (password.none { it.isUpperCase() }) {
            requirementErrors.add(LocalValidationError.NoUpperCase)
        }
        if (password.none { it.isLowerCase() }) {
            requirementErrors.add(LocalValidationError.NoLowerCase)
        }
        if (password.none { it.isDigit() }) {
            requirementErrors.add(LocalValidationError.NoDigit)
        }
        // Example: "abc" gives InvalidSize, NoUpperCase and NoDigit; an empty password breaks all
        // four rules.
        return if (requirementErrors.isEmpty())
            PasswordValidationStatus.Ok(password)
        else
            PasswordValidationStatus.Failure(requirementErrors)
    }
}
