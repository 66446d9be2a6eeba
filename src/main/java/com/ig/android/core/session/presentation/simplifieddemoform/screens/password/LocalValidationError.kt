/*
 * Lists the four password rules a local check can fail; the presenter keys its label setters by
 * these objects.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.password

sealed class LocalValidationError {
    object InvalidSize : LocalValidationError()
    object NoUpperCase : LocalValidationError()
    object NoLowerCase : LocalValidationError()
    object NoDigit : LocalValidationError()
}
