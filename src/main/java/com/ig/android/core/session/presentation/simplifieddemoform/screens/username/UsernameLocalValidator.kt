/*
 * Checks a username locally and collects every rule it fails: a length outside 6 to 20, or any
 * character other than ASCII letters and digits. For example, ab_1 fails both rules, abc1234
 * returns Ok carrying the name, and an empty string fails both, because the pattern needs at least
 * one character.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.username

import java.util.regex.Pattern

object UsernameLocalValidator {

  private val USERNAME_PATTERN = Pattern.compile("^[a-zA-Z0-9]+\$")

  private const val MIN_USERNAME_LENGTH = 6
  private const val MAX_USERNAME_LENGTH = 20

  fun validate(username: String): UsernameValidationStatus {
    val requirementErrors = mutableListOf<LocalValidationError>()

    val usernameLength = username.length
    if (MIN_USERNAME_LENGTH > usernameLength || MAX_USERNAME_LENGTH < usernameLength) {
      requirementErrors.add(LocalValidationError.InvalidSize)
    }

    if (!USERNAME_PATTERN.matcher(username).matches()) {
      requirementErrors.add(LocalValidationError.InvalidChars)
    }
    return if (requirementErrors.isEmpty())
      UsernameValidationStatus.Local.Ok(username)
    else
      UsernameValidationStatus.Local.Failure(requirementErrors)
  }
}
