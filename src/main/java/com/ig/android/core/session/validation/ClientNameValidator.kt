/*
 * Checks name input: after trimming, a name needs at least two characters and may contain only
 * letters or whitespace; surnames also allow hyphens and apostrophes.
 */
package com.ig.android.core.session.validation

object ClientNameValidator {

    /**
     * Trimming first means " a " has length 1 and fails.
     */
    private fun hasMinimumLength(s: String): Boolean = s.trim().length >= 2

    fun isValidForename(forename: String): Boolean {
        if (!hasMinimumLength(forename)) return false
        return forename.all { char ->
            char.isLetter() || char.isWhitespace()
        }
    }

    fun isValidSurname(surname: String): Boolean {
        if (!hasMinimumLength(surname)) return false
        return surname.all { char ->
            char.isLetter() || char.isWhitespace() || char == '-' || char == '\''
        }
    }
}
