/*
 * Result of checking both names: Ok carries the values to submit, and Failure marks which of the
 * two was blank.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.name

sealed class FullNameValidationStatus {

    data class Ok(
        val forename: String,
        val surname: String
    ) : FullNameValidationStatus()

    data class Failure(
        val forenameEmpty: Boolean,
        val surnameEmpty: Boolean
    ) : FullNameValidationStatus()

}
